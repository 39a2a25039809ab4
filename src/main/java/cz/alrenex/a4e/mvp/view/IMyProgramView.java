/*
 * Personal program contract: it receives program items together with day headers, both non-null,
 * shows an empty state, and opens a detail from a non-null bundle.
 */
package cz.alrenex.a4e.mvp.view;

import android.os.Bundle;
import android.support.annotation.NonNull;

import cz.alrenex.a4e.domain.model.Day;
import cz.alrenex.a4e.domain.model.ProgramItem;
import cz.alrenex.a4e.mvp.view.base.IBaseView;

import java.util.List;

public interface IMyProgramView extends IBaseView{

    void setDataToView(@NonNull List<ProgramItem> items, @NonNull List<Day> sessionsHeaders);

    void showEmpty();

    void showDetail(@NonNull Bundle args);
}
