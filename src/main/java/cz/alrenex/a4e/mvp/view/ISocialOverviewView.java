/*
 * Empty contract with no methods and no parent interface.
 */
package cz.alrenex.a4e.mvp.view;

public interface ISocialOverviewView {
}
