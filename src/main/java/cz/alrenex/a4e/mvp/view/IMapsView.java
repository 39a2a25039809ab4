/*
 * Adds no methods, so only the base view contract applies to it.
 */
package cz.alrenex.a4e.mvp.view;

import cz.alrenex.a4e.mvp.view.base.IBaseView;

public interface IMapsView extends IBaseView {
    
}
