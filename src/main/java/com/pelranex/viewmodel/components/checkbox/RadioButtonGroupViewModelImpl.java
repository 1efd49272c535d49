/*
 * Builds a radio group from a Context and keeps exactly one button checked. build copies the
 * buttons, picks or forces an initial selection, and subscribes to each button's isChecked
 * changes. It then publishes the list as the radioButtons field. Each change runs
 * updateExclusiveSelection under this object's lock, which either moves the selection or re-checks
 * the selected button. getSelectedIndex reports the index tracked here.
 */
package com.pelranex.viewmodel.components.checkbox;

import com.annimon.stream.IntPair;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.annimon.stream.function.IndexedConsumer;
import com.annimon.stream.function.IndexedPredicate;
import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableNullSafeCallbackWithWeakParent;
import com.dralanor.scratch.viewmodel.factory.ViewModelFactory;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class RadioButtonGroupViewModelImpl extends RadioButtonGroupViewModelBase implements ViewModelFactory<RadioButtonGroupViewModel, RadioButtonGroupViewModel.Context> {

    /**
     * Index into radioButtonViewModelList. It starts at 0, which stays the selection when no
     * button begins checked.
     */
    private int selectedRadioButtonIndex = 0;
    private @Nonnull final List<RadioButtonViewModelBase> radioButtonViewModelList = new ArrayList<>();

    @Override
    public RadioButtonGroupViewModel build(RadioButtonGroupViewModel.Context context) {
        // The list must not be empty, because updateCurrentlySelectedIndex may call get(0).
        Validate.notEmpty(context.radioButtonViewModels);

        radioButtonViewModelList.addAll(context.radioButtonViewModels);
        // Runs before the subscriptions exist, so checking the first button here does not go
        // through updateExclusiveSelection.
        updateCurrentlySelectedIndex();
        Stream.of(context.radioButtonViewModels).forEachIndexed(new IndexedConsumer<RadioButtonViewModelBase>() {
            @Override
            public void accept(int index, RadioButtonViewModelBase radioButtonViewModel) {
                radioButtonViewModel.observeOne(RadioButtonViewModelMeta.isChecked)
                        .distinctUntilChanged()
                        .subscribe(buildCheckedCallback(index, radioButtonViewModel));
            }
        });

        // Publishes a copy of the list, typed as RadioButtonViewModel.
        startTransaction().radioButtons(new ArrayList<RadioButtonViewModel>(radioButtonViewModelList)).apply();
        return this;
    }

    private SCRATCHObservable.Callback<Boolean> buildCheckedCallback(final int index, @Nonnull RadioButtonViewModelBase radioButtonViewModel) {
        // The callback is handed the group as its parent and calls through that argument rather
        // than capturing this. It ignores the event value and re-reads isChecked from the button.
        return new SCRATCHObservableNullSafeCallbackWithWeakParent<Boolean, RadioButtonGroupViewModelImpl>(subscriptionManager(), this) {
            @Override
            protected void onNonNullEvent(@Nonnull Boolean aBoolean, @Nonnull RadioButtonGroupViewModelImpl viewModel) {
                viewModel.updateExclusiveSelection(index, radioButtonViewModel);
            }
        };
    }

    @Override
    public int getSelectedIndex() {
        return selectedRadioButtonIndex;
    }

    private void updateCurrentlySelectedIndex() {
        // findIndexed returns the first checked button in list order. So if buttons 1 and 3 start
        // checked, the index becomes 1 here.
        Optional<IntPair<RadioButtonViewModelBase>> checkedRadioButtonIndex = Stream.of(radioButtonViewModelList).findIndexed(new IndexedPredicate<RadioButtonViewModelBase>() {
            @Override
            public boolean test(int index, RadioButtonViewModelBase radioButtonViewModel) {
                return radioButtonViewModel.isChecked();
            }
        });

        synchronized (this) {
            if (checkedRadioButtonIndex.isPresent()) {
                selectedRadioButtonIndex = checkedRadioButtonIndex.get().getFirst();
            } else {
                radioButtonViewModelList.get(0).setIsChecked(true);
            }
        }
    }

    // Keeps exactly one button checked: a newly checked button unchecks the previous one,
    // and the selected button cannot be unchecked directly.
    private void updateExclusiveSelection(int index, @Nonnull RadioButtonViewModelBase radioButtonViewModel) {
        // Example with three buttons and button 0 selected: checking button 2 sets the index to 2
        // and unchecks button 0. Button 0's own event then matches neither branch, because 0 no
        // longer equals the selected index. Unchecking button 2 afterwards checks it again.
        synchronized (this) {
            if (radioButtonViewModel.isChecked() && selectedRadioButtonIndex != index) {
                int previouslySelectedRadioButtonIndex = selectedRadioButtonIndex;
                selectedRadioButtonIndex = index;
                radioButtonViewModelList.get(previouslySelectedRadioButtonIndex).setIsChecked(false);
            } else if (!radioButtonViewModel.isChecked() && index == selectedRadioButtonIndex) {
                radioButtonViewModel.setIsChecked(true);
            }
        }
    }
}
