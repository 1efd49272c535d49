/*
 * Lists ProgressBarViewModel's descriptors, progress and the inherited hidden flag, and passes
 * them with a model and two flags to the base meta class.
 */
package com.dralanor.scratch.viewmodel.components.progressbar;

import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.dralanor.scratch.viewmodel.PropertyField;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Field descriptors of ProgressBarViewModel.
 */
public class ProgressBarViewModelMeta extends SCRATCHBaseModelMeta<ProgressBarViewModel> {
    /**
     * A Double descriptor; no range for the progress value is set or checked here.
     */
    public static final PropertyField<Double> progress = new PropertyField<Double>("progress", "getProgress", "setProgress", Double.class);
    public static final PropertyField<Boolean> isHidden = new PropertyField<Boolean>("isHidden", "isHidden", "setIsHidden", Boolean.class);

    /**
     * Two entries, progress first, kept read-only.
     */
    public static final List<? extends PropertyField> propertyFields = Collections.<PropertyField>unmodifiableList(Arrays.<PropertyField>asList(
            progress,
            isHidden
    ));

    public ProgressBarViewModelMeta(ProgressBarViewModel model, boolean isObservable, boolean isCacheable) {
        super(model, isObservable, isCacheable, propertyFields);
    }
}
