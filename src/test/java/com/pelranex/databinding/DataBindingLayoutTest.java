/*
 * Inflates the error-cell layout through data binding under Robolectric and binds a view model
 * built in one transaction. Checks that the cell shows its labels, and that a later change made on
 * the bound label object shows once the bindings run again.
 */
package com.pelranex.databinding;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.dralanor.scratch.viewmodel.components.label.LabelViewModelBase;
import com.pelranex.R;
import com.pelranex.viewmodel.components.grid.ErrorCellViewModelImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataBindingLayoutTest {
    @Test
    public void anInflatedLayoutShowsItsViewModelsLabelsAndFollowsTheirChanges() {
        ItemErrorCellBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(RuntimeEnvironment.getApplication()), R.layout.item_error_cell, null, false);
        LabelViewModelBase title = LabelViewModelBase.builder().text("Oops").build();
        ErrorCellViewModelImpl viewModel = new ErrorCellViewModelImpl();
        viewModel.startTransaction().title(title).message(LabelViewModelBase.builder().text("Try again").build())
                .identifier("error").apply();

        binding.setViewModel(viewModel);
        // Runs the bindings now instead of on the next frame.
        binding.executePendingBindings();
        assertEquals("Oops", binding.errorTitle.getText().toString());
        assertEquals("Try again", binding.errorMessage.getText().toString());

        // The change goes through the label already bound, not through the cell's view model, so
        // the binding has to observe the label itself.
        title.startTransaction().text("Still failing").apply();
        binding.executePendingBindings();
        assertEquals("Still failing", binding.errorTitle.getText().toString());
    }
}
