// Stand-in for Google Analytics' HitBuilders (com.google.android.gms:play-services-analytics, not served):
// builders of the hit maps a Tracker is sent.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {

    public static class HitBuilder<T extends HitBuilder<T>> {
        private final Map<String, String> params = new HashMap<>();

        HitBuilder(String hitType) {
            // Keys here are plain names such as "hitType", "category" and "cd1", whereas the real
            // builders use the measurement protocol's keys prefixed with "&".
            params.put("hitType", hitType);
        }

        @SuppressWarnings("unchecked")
        T set(String key, String value) {
            if (value != null) {
                params.put(key, value);
            }
            return (T) this;
        }

        public T setCustomDimension(int index, String dimension) {
            return set("cd" + index, dimension);
        }

        public T setCustomMetric(int index, float metric) {
            return set("cm" + index, Float.toString(metric));
        }

        public Map<String, String> build() {
            return new HashMap<>(params);
        }
    }

    public static class EventBuilder extends HitBuilder<EventBuilder> {
        public EventBuilder(String category, String action) {
            super("event");
            set("category", category);
            set("action", action);
        }

        public EventBuilder setLabel(String label) {
            return set("label", label);
        }
    }

    public static class ScreenViewBuilder extends HitBuilder<ScreenViewBuilder> {
        public ScreenViewBuilder() {
            super("screenview");
        }
    }

    public static class TimingBuilder extends HitBuilder<TimingBuilder> {
        public TimingBuilder(String category, String variable, long value) {
            super("timing");
            set("category", category);
            set("variable", variable);
            set("value", Long.toString(value));
        }
    }
}
