/*
 * Builds the home screen's Voila banner cell and sends both its button tap and its whole-cell tap
 * to the navigation proxy's navigateToVoila. The constructor only stores the string source.
 * initialize must run before any tap, because it stores the proxy and the shared action that both
 * tap paths read, then fills every display property in one transaction. Diffing treats all banners
 * as one item: the identifier is a constant and any other VoilaBannerViewModel counts as equal
 * content.
 */
package com.pelranex.viewmodel.home.cells;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.viewmodel.components.control.action.ActionImpl;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModelBase;
import com.dralanor.scratch.viewmodel.factory.InitializableViewModel;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.core.LocalizedString;
import com.pelranex.factory.ComponentFactory;
import com.pelranex.resources.PelranexImageResource;
import com.pelranex.viewmodel.components.ItemAction;
import com.pelranex.viewmodel.home.provider.HomeNavigationDelegateProxy;

import javax.annotation.Nonnull;

@FieldsAndParametersAreNonnullByDefault
public class VoilaBannerViewModelImpl extends VoilaBannerViewModelBase implements InitializableViewModel<HomeNavigationDelegateProxy> {

    private static final String VOILA_BANNER_IDENTIFIER = "VOILA_BANNER_IDENTIFIER";

    private final LocalizedStringSource localizedStringSource;
    private HomeNavigationDelegateProxy navigationDelegate;
    /**
     * Created in initialize and shared: the transaction stores it as the cell's tap action, and
     * GoToVoilaAction forwards button taps to it.
     */
    private ItemAction goToVoilaAction;

    public VoilaBannerViewModelImpl(LocalizedStringSource localizedStringSource) {
        this.localizedStringSource = localizedStringSource;
    }

    @Override
    public void initialize(HomeNavigationDelegateProxy navigationDelegate) {
        this.navigationDelegate = navigationDelegate;
        // Assigned before the transaction so tapAction gets a non-null value; the button's action
        // looks this field up only when tapped.
        goToVoilaAction = createGoToVoilaAction();

        startTransaction()
                .voilaLogo(ComponentFactory.buildImage(PelranexImageResource.VOILA_LOGO))
                .frontImage(ComponentFactory.buildImage(PelranexImageResource.VOILA_BANNER_FRONT))
                .firstHeader(ComponentFactory.buildLabel(localizedStringSource.get(LocalizedString.VOILA_BANNER_FIRST_HEADER)))
                .secondHeader(ComponentFactory.buildLabel(localizedStringSource.get(LocalizedString.VOILA_BANNER_SECOND_HEADER)))
                .goToVoilaButton(createGoToVoilaButton())
                .tapAction(goToVoilaAction)
                .apply();
    }

    private ButtonViewModel createGoToVoilaButton() {
        ButtonViewModelBase button = ComponentFactory.buildButton(localizedStringSource.get(LocalizedString.VOILA_BANNER_DOWNLOAD_BUTTON));
        button.setTap(new GoToVoilaAction(this));
        return button;

    }

    @Nonnull
    private ItemAction createGoToVoilaAction() {
        // The lambda reads navigationDelegate when performed, not when created, and ignores its
        // argument, so a call before initialize would find the field unset.
        return (ignored) -> navigationDelegate.navigateToVoila();
    }

    private static class GoToVoilaAction extends ActionImpl<VoilaBannerViewModelImpl> {
        public GoToVoilaAction(VoilaBannerViewModelImpl weakObject) {
            super(weakObject);
        }

        @Override
        protected void perform(VoilaBannerViewModelImpl weakObject) {
            // Passes null because the shared action ignores its argument.
            weakObject.goToVoilaAction.perform(null);
        }
    }

    /**
     * Because only the type is checked, changed header text or images are never reported as a
     * content change.
     */
    @Override
    public boolean hasEqualContent(@Nonnull Object viewModel) {
        //Any other Voila banner is considered to have the same content
        return viewModel instanceof VoilaBannerViewModel;
    }

    @Nonnull
    @Override
    public Object getIdentifier() {
        //Every banner instance shares the same identifier
        return VOILA_BANNER_IDENTIFIER;
    }
}
