/*
 * Receives a single user name string as its only data.
 */
package cz.alrenex.a4e.mvp.view;

public interface ITwitterView {
    void setData(String userName);
}
