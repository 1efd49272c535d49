package com.pelranex.viewmodel.home.cells;

import com.dralanor.scratch.viewmodel.components.control.action.ActionImpl;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModelBase;
import com.dralanor.scratch.viewmodel.components.image.ImageViewModelBase;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModelBase;
import com.pelranex.resources.PelranexImageResource;
import com.pelranex.viewmodel.components.ItemAction;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * The COVID-19 banner page: the banner picture and a read-more button that, like a tap on the
 * page, runs the tap action set by the home content provider (it opens the measures document).
 * The translations hold no banner title or subtitle, so both labels stay hidden.
 */
public class COVID19BannerViewModelImpl extends COVID19BannerViewModelBase {
    private static final String COVID19_BANNER_IDENTIFIER = "COVID19_BANNER_IDENTIFIER";

    private final ButtonViewModelBase readMoreButton = ButtonViewModelBase.builder().build();

    public COVID19BannerViewModelImpl() {
        applyDefaults();
        startTransaction()
                .title(LabelViewModelBase.builder().isHidden(true).build())
                .subtitle(LabelViewModelBase.builder().isHidden(true).build())
                .image(ImageViewModelBase.builder().imageResource(PelranexImageResource.COVID19_BANNER).build())
                .readMoreButton(readMoreButton)
                .identifier(COVID19_BANNER_IDENTIFIER)
                .apply();
    }

    /**
     * The read-more button runs the same action, with no item.
     */
    @Override
    public void setTapAction(@Nullable final ItemAction tapAction) {
        super.setTapAction(tapAction);
        readMoreButton.setTap(tapAction == null ? null : new ActionImpl<COVID19BannerViewModelImpl>(this) {
            @Override
            protected void perform(@Nonnull COVID19BannerViewModelImpl viewModel) {
                tapAction.perform(null);
            }
        });
    }

    /**
     * There is only one COVID-19 banner: any other one shows the same content.
     */
    @Override
    public boolean hasEqualContent(@Nonnull Object other) {
        return other instanceof COVID19BannerViewModel;
    }
}
