/*
 * Plain JUnit checks of view-model rules. They cover the attach and detach lifecycle through
 * AttachDetachHelper and a product filter row built from chips. They also cover an error cell with
 * an empty message and a radio group of three choices. ScreenLike adapts AttachableViewModel to a
 * SimpleViewModel delegate and records each subscription manager given to onAttach, so the test
 * can see which ones a detach cancelled.
 */
package com.pelranex.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.databinding.Observable;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.viewmodel.FieldInterface;
import com.dralanor.scratch.viewmodel.Fields;
import com.dralanor.scratch.viewmodel.SimpleViewModel;
import com.dralanor.scratch.viewmodel.components.control.action.Action;
import com.pelranex.viewmodel.attach.AttachDetachHelper;
import com.pelranex.viewmodel.attach.AttachableViewModel;
import com.pelranex.viewmodel.components.checkbox.RadioButtonGroupViewModel;
import com.pelranex.viewmodel.components.checkbox.RadioButtonGroupViewModelImpl;
import com.pelranex.viewmodel.components.checkbox.RadioButtonViewModelBase;
import com.pelranex.viewmodel.components.grid.ErrorCellViewModel;
import com.pelranex.viewmodel.components.grid.ErrorCellViewModelImpl;
import com.pelranex.viewmodel.product.search.ProductFilterViewModelImpl;
import com.pelranex.viewmodel.product.search.ProductFiltersViewModel;
import com.pelranex.viewmodel.product.search.ProductFiltersViewModelContext;
import com.pelranex.viewmodel.product.search.ProductFiltersViewModelImpl;
import com.pelranex.viewmodel.product.search.ProductFilterViewModel;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class AppViewModelRulesTest {

    /**
     * Forwards lifecycle and observation to the delegate. Its own part is the list of managers
     * passed to onAttach, kept in attach order; the data-binding callbacks are ignored, as no test
     * registers one.
     */
    private static class ScreenLike extends AttachableViewModel {
        final SimpleViewModel delegate = new SimpleViewModel();
        final List<SCRATCHSubscriptionManager> attaches = new ArrayList<>();

        /**
         * The helper's runnables are stored on the delegate, and attach and detach below go to the
         * delegate too, so the helper is triggered through it.
         */
        @Override public void setAttachRunnable(Runnable runnable) { delegate.setAttachRunnable(runnable); }
        @Override public void setDetachRunnable(Runnable runnable) { delegate.setDetachRunnable(runnable); }
        @Override public void onAttach(SCRATCHSubscriptionManager subscriptionManager) { attaches.add(subscriptionManager); }
        @Override public <T> SCRATCHObservable<T> observeOne(FieldInterface<T> field) { return delegate.observeOne(field); }
        @Override public SCRATCHObservable<Fields> observe(List<? extends FieldInterface> fields) { return delegate.observe(fields); }
        @Override public SCRATCHObservable<Fields> observeAll() { return delegate.observeAll(); }
        @Override public void attach() { delegate.attach(); }
        @Override public void detach() { delegate.detach(); }
        @Override public void cancel() { delegate.cancel(); }
        @Override public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) { }
        @Override public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) { }
    }

    @Test
    public void eachAttachGetsItsOwnSubscriptionsAndDetachEndsThem() {
        ScreenLike screen = new ScreenLike();
        // Wires the helper to the screen; without this, attach would never reach onAttach.
        AttachDetachHelper.setup().with(screen);

        screen.attach();
        screen.detach();
        screen.attach();

        // Two attaches give two managers; the detach adds none.
        assertEquals(2, screen.attaches.size());
        // The detach between the attaches cancelled the first manager; no detach followed the
        // second, so it is still live.
        assertTrue(screen.attaches.get(0).isCancelled());
        assertFalse(screen.attaches.get(1).isCancelled());
    }

    @Test
    public void filterChipsBecomeTheCellsOfTheFiltersRowAndTheirDeleteButtonRunsTheRemoval() {
        final AtomicInteger removals = new AtomicInteger();
        ProductFilterViewModelImpl chip = new ProductFilterViewModelImpl();
        chip.build("Gluten free");
        // The chip's tap action is what the row's delete button will run; the counter shows how
        // many times it ran.
        chip.setTapAction(new Action() {
            @Override
            public void perform() {
                removals.incrementAndGet();
            }
        });
        // build returns the view model, so the second chip is built in one chained call.
        ProductFilterViewModel other = new ProductFilterViewModelImpl().build("Organic");

        ProductFiltersViewModel row = new ProductFiltersViewModelImpl().build(new ProductFiltersViewModelContext(Arrays.<ProductFilterViewModel>asList(chip, other)));

        List<ProductFilterViewModel> cells = row.getProductFilterViewModels();
        assertEquals(2, cells.size());
        assertEquals("Gluten free", cells.get(0).getTitle().getText());
        // The cells keep the order of the context's list, and a chip's identifier is its title.
        assertEquals("Organic", cells.get(1).getIdentifier());
        // Tapping the first cell's delete button runs the action set on the chip, so the count
        // goes from 0 to 1.
        cells.get(0).getDeleteButton().getTap().perform();
        assertEquals(1, removals.get());
        // Chips with different titles do not have equal content.
        assertFalse(chip.hasEqualContent(other));
    }

    @Test
    public void errorCellHidesAnEmptyMessage() {
        ErrorCellViewModelImpl cell = new ErrorCellViewModelImpl();
        // The message is the empty string, not null.
        cell.initialize(new ErrorCellViewModel.Context().withTitleAndMessage("No results", ""));

        assertEquals("No results", cell.getTitle().getText());
        assertFalse(cell.getTitle().isHidden());
        // An empty message is hidden while the non-empty title stays shown.
        assertTrue(cell.getMessage().isHidden());
        // Must not throw for a cell initialized this way.
        cell.validateNonnull();
    }

    @Test
    public void radioGroupKeepsExactlyOneChoiceSelected() {
        // The builder sets only a title, so none of the buttons is checked when created.
        RadioButtonViewModelBase first = RadioButtonViewModelBase.builder().title("Price").build();
        RadioButtonViewModelBase second = RadioButtonViewModelBase.builder().title("Name").build();
        RadioButtonViewModelBase third = RadioButtonViewModelBase.builder().title("Brand").build();
        RadioButtonGroupViewModelImpl group = new RadioButtonGroupViewModelImpl();
        group.build(new RadioButtonGroupViewModel.Context().withRadioButtons(Arrays.asList(first, second, third)));

        // Building the group checks the first button.
        assertTrue(first.isChecked());
        second.setIsChecked(true);

        // Checking the second unchecks the others, and the selected index is zero-based.
        assertEquals(1, group.getSelectedIndex());
        assertFalse(first.isChecked());
        assertTrue(second.isChecked());
        assertFalse(third.isChecked());

        second.setIsChecked(false);
        // Unchecking the selected button is refused, so the group never ends up with no choice.
        assertTrue(second.isChecked());
    }
}
