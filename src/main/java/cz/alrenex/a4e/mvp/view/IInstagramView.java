package cz.alrenex.a4e.mvp.view;

import cz.alrenex.a4e.domain.model.social.inst.InstagramItem;

import java.util.List;

/**
 * Does not extend IBaseView; only data and empty-state methods are required.
 */
public interface IInstagramView {
    void showData(List<InstagramItem> items);

    /**
     * show empty view
     *
     * @param e set empty view visibility
     */
    void showEmpty(boolean e);
}
