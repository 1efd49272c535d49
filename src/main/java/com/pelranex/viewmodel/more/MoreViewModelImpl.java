/*
 * Builds and runs the More screen. build checks that the route is the More route, creates an empty
 * grid, sets the title and grid in one transaction, and sets up attach/detach handling. On attach
 * it subscribes to the section provider, and each list of sections it emits is turned into cell
 * view models that are written to the grid as its cells and as one section. It also serves as the
 * cells' internal navigation delegate: it keeps an action to run after a successful login route,
 * passes dialogs and the blocking loading state into its own fields, and records the async item
 * action currently running.
 */
package com.pelranex.viewmodel.more;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;
import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.event.SCRATCHConsumer2;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.core.route.SCRATCHRoute;
import com.dralanor.scratch.viewmodel.components.dialog.DialogViewModel;
import com.dralanor.scratch.viewmodel.factory.ViewModelFactory;
import com.dralanor.scratch.viewmodel.factory.ViewModelsFactory;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.core.LocalizedString;
import com.pelranex.resources.PelranexImageResource;
import com.pelranex.routes.AppRoute;
import com.pelranex.util.RouteUtil;
import com.pelranex.viewmodel.ComparableViewModel;
import com.pelranex.viewmodel.attach.AttachDetachHelper;
import com.pelranex.viewmodel.components.grid.GridSectionViewModel;
import com.pelranex.viewmodel.components.grid.GridSectionViewModelBase;
import com.pelranex.viewmodel.components.grid.GridViewModelBase;
import com.pelranex.viewmodel.more.actions.MoreItemAction;
import com.pelranex.viewmodel.more.cells.MoreSectionCellViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@FieldsAndParametersAreNonnullByDefault
public class MoreViewModelImpl extends MoreViewModelBase implements ViewModelFactory<MoreViewModel, SCRATCHRoute>, MoreInternalNavigationDelegate {
    /**
     * Identifier of the single grid section that populateGrid builds.
     */
    private static final String MORE_SECTION_IDENTIFIER = "More";
    /**
     * When true, populateGrid appends a crash test item after the provided sections.
     */
    private static final Boolean ADD_CRASH_TEST = false;

    private final MoreSectionProvider sectionProvider;
    private final ViewModelsFactory viewModelsFactory;
    private final LocalizedStringSource stringSource;

    /**
     * Cells are given this proxy instead of the delegate itself; setNavigationDelegate points the
     * proxy at the current delegate.
     */
    private MoreNavigationDelegateProxy navigationDelegateProxy;
    /**
     * Assigned in build and filled by populateGrid, so build must run before attach delivers
     * sections.
     */
    private GridViewModelBase grid;

    /**
     * Set by navigateToLogin and read by update when a login route comes back; cleared whether or
     * not login succeeded.
     */
    @Nullable private MoreItemAction actionWaitingForLogin;
    @Nullable private MoreItemAction actionAsyncWaiting;

    MoreViewModelImpl(MoreSectionProvider sectionProvider, LocalizedStringSource stringSource, ViewModelsFactory viewModelsFactory) {
        this.navigationDelegateProxy = new MoreNavigationDelegateProxy();
        this.sectionProvider = sectionProvider;
        this.stringSource = stringSource;
        this.viewModelsFactory = viewModelsFactory;
    }

    @Override
    public MoreViewModel build(SCRATCHRoute route) {
        // Fails validation for any route that the More route does not match.
        Validate.isTrue(AppRoute.MORE.matches(route));

        grid = GridViewModelBase.builder().build();

        startTransaction()
                .title(stringSource.get(LocalizedString.SECTION_TITLE_MORE))
                .grid(grid)
                .apply();

        AttachDetachHelper.setup().with(this);

        return this;
    }

    @Override
    public void setNavigationDelegate(@Nullable MoreNavigationDelegate navigationDelegate) {
        // Keeps the base behaviour and also redirects the proxy that every cell holds.
        super.setNavigationDelegate(navigationDelegate);

        navigationDelegateProxy.setNavigationDelegate(navigationDelegate);
    }

    @Override
    public void onAttach(@Nonnull SCRATCHSubscriptionManager subscriptionManager) {
        super.onAttach(subscriptionManager);

        // The subscription is tied to the attach subscription manager, and the static consumer
        // receives the view model as its second argument rather than capturing it.
        sectionProvider.getSections().subscribe(subscriptionManager, this, new SectionsConsumer());
    }

    private void populateGrid(List<MoreSection> sections) {

        // Copies the list so the crash item can be added without changing the list the provider
        // emitted.
        List<MoreSection> items = new ArrayList<>(sections);

        if (ADD_CRASH_TEST) {
            MoreSection crashItem = new MoreSection(PelranexImageResource.MORE_SECTION_SETTINGS, "Crash test", new MoreItemAction() {
                @Override
                public void perform(@Nullable Object origin) {
                    if (internalNavigationDelegate.get() != null) {
                        throw new IllegalStateException("This is a test crash");
                    }
                }
            });
            items.add(crashItem);
        }

        // Each section becomes one cell through the factory; the same cell list is set on the grid
        // and again inside the section below.
        List<ComparableViewModel> cells = Stream.of(items).map(new MapSectionToCellViewModelFunction()).toList();
        grid.setCells(cells);

        GridSectionViewModelBase section = GridSectionViewModelBase.builder()
                .identifier(MORE_SECTION_IDENTIFIER)
                .type(GridSectionViewModel.Type.ITEMS)
                .cells(cells)
                .build();

        // The grid always ends up with exactly one section, the "More" one, replacing any earlier
        // list.
        grid.setSections(Collections.singletonList(section));
    }

    @Override
    public void update(@Nonnull SCRATCHRoute route) {
        // Only login routes count, and only while an action is pending; for example, a login route
        // with success true runs the pending action with a null origin, while success false just
        // drops it.
        if(route.getFirstSegment().equals("login") && actionWaitingForLogin != null) {
            boolean success = RouteUtil.getBooleanParam(route, "success");
            if (success) {
                actionWaitingForLogin.perform(null);
            }
            actionWaitingForLogin = null;
        }
    }

    @Override
    public void navigateToLogin(@Nonnull MoreItemAction actionToRunOnSuccess) {
        // A second call before the login route returns replaces the first pending action.
        this.actionWaitingForLogin = actionToRunOnSuccess;
        navigationDelegateProxy.navigateToLogin();
    }

    @Override
    public void showDialog(DialogViewModel dialog) {
        setDialog(dialog);
    }

    @Override
    public void clearDialog() {
        setDialog(null);
    }

    @Override
    public void setLoadingVisible(Boolean visible) {
        // Maps to the blocking flag, not to isLoading.
        setIsBlockingLoading(visible);
    }

    @Override
    public void showError(String errorMessage) {
        showErrorMessage(errorMessage);
    }

    @Override
    public void asyncItemActionStarted(MoreItemAction action) {
        // Only the most recently started action is kept; asyncItemDone clears it no matter which
        // action finished.
        actionAsyncWaiting = action;
    }

    @Override
    public void asyncItemDone() {
        actionAsyncWaiting = null;
    }

    @Override
    public void trackScreenView(@Nullable Object analyticsScreen) {
    }

    //region private classes
    private static class SectionsConsumer implements SCRATCHConsumer2<List<MoreSection>, MoreViewModelImpl> {
        @Override
        public void accept(List<MoreSection> sections, MoreViewModelImpl viewModel) {
            viewModel.populateGrid(sections);
        }
    }

    /**
     * Non-static so it can reach the factory and proxy; asks the factory for a cell keyed by the
     * MoreSection type and wires in both navigation delegates.
     */
    private class MapSectionToCellViewModelFunction implements Function<MoreSection, ComparableViewModel> {
        @Override
        public MoreSectionCellViewModel apply(MoreSection section) {
            MoreSectionCellViewModel cellViewModel = viewModelsFactory.getViewModel(MoreSectionCellViewModel.class, MoreSection.class, section);
            cellViewModel.setNavigationDelegate(navigationDelegateProxy);
            cellViewModel.setInternalNavigationDelegate(MoreViewModelImpl.this);
            return cellViewModel;
        }
    }
    //endregion
}
