/*
 * Shows one group's info and its performers as two separate calls, and extends no base view.
 */
package cz.alrenex.a4e.mvp.view;

import cz.alrenex.a4e.domain.model.Group;
import cz.alrenex.a4e.domain.model.Performer;

import java.util.List;

public interface IGroupDetailView {
    void showGroupInfo(Group group);
    void showPerformers(List<Performer> performers);
}
