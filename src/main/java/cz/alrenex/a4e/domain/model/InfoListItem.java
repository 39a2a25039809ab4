/*
 * An abstract list entry that exposes a title, a text and a section flag.
 */
package cz.alrenex.a4e.domain.model;

public abstract class InfoListItem {

	public abstract String getText();

	public abstract String getTitle();

	public abstract boolean isSection();

}
