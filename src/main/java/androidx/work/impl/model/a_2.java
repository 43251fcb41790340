/*
 * Declares an interface whose methods take string ids, long times, int limits, WorkInfo.State
 * values, a WorkSpec or Data, and return lists, counts, a state, a WorkSpec or a flag.
 */
package androidx.work.impl.model;

import androidx.work.WorkInfo;

import java.util.List;

public interface a_2 {
    void a(String id);

    int b(String id, long time);

    List c(String id);

    List d(long time);

    int e(WorkInfo.State state, String... ids);

    List f(int limit);

    void g(WorkSpec workSpec);

    List h();

    void i(String id, androidx.work.Data data);

    List j();

    boolean k();

    List l(String id);

    WorkInfo.State m(String id);

    WorkSpec n(String id);

    int o(String id);

    List p(String id);

    List q(String id);

    int r(String id);

    void s(String id, long time);

    List t(int limit);

    int u();
}
