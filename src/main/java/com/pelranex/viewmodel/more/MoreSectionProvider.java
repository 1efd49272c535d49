/*
 * Supplies the More screen's section list as an observable stream of lists.
 */
package com.pelranex.viewmodel.more;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import java.util.List;

import javax.annotation.Nonnull;

public interface MoreSectionProvider {

    @Nonnull
    SCRATCHObservable<List<MoreSection>> getSections();
}
