package com.pelranex.viewmodel.components.htmlLabel;

import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;

/**
 * A label whose text is HTML; the view renders its markup.
 */
public interface HtmlLabelViewModel extends LabelViewModel {
}
