/*
 * Sets and reads back a username, and hides the login button.
 */
package cz.alrenex.a4e.mvp.view;

/**
 * View for settings.
 */
public interface ISettingsView {
    void setUsername(String name);
    String getUsername();

    void hideLoginButton();
}
