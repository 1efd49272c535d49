package com.pelranex.viewmodel.product.search;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.viewmodel.components.control.action.Action;
import com.dralanor.scratch.viewmodel.components.control.action.ActionImpl;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModelBase;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModelBase;
import com.dralanor.scratch.viewmodel.factory.ViewModelFactory;

import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Builds the chip of one active filter from its name; the name also identifies the chip. The
 * action that removes the filter is set afterwards with setTapAction and runs on a tap of the
 * delete button.
 */
public class ProductFilterViewModelImpl extends ProductFilterViewModelBase
        implements ViewModelFactory<ProductFilterViewModel, String> {
    @Nullable
    private ButtonViewModelBase deleteButton;

    public ProductFilterViewModelImpl() {
        applyDefaults();
    }

    @Override
    public ProductFilterViewModel build(String filterName) {
        deleteButton = ButtonViewModelBase.builder().build();
        startTransaction()
                .title(LabelViewModelBase.builder().text(SCRATCHStringUtils.defaultString(filterName)).build())
                .deleteButton(deleteButton)
                .identifier(SCRATCHStringUtils.defaultString(filterName))
                .apply();
        Action tapAction = getTapAction();
        if (tapAction != null) {
            setTapAction(tapAction);
        }
        return this;
    }

    /**
     * Wires the action onto the delete button built by build(); set before build, it is wired when
     * build runs.
     */
    @Override
    public void setTapAction(@Nullable final Action action) {
        super.setTapAction(action);
        if (deleteButton != null) {
            deleteButton.setTap(action == null ? null : new ActionImpl<ProductFilterViewModelImpl>(this) {
                @Override
                protected void perform(@Nonnull ProductFilterViewModelImpl target) {
                    action.perform();
                }
            });
        }
    }

    /**
     * Two chips show the same content when they name the same filter.
     */
    @Override
    public boolean hasEqualContent(@Nonnull Object other) {
        return other instanceof ProductFilterViewModel && Objects.equals(getIdentifier(), ((ProductFilterViewModel) other).getIdentifier());
    }
}
