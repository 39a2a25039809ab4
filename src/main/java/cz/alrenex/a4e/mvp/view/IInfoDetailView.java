/*
 * Marker contract that declares no methods and extends no other interface.
 */
package cz.alrenex.a4e.mvp.view;

public interface IInfoDetailView{

}
