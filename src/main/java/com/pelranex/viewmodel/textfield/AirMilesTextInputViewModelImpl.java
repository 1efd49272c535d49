/*
 * Factory and view model in one: build takes the text field from a Context, creates a hidden
 * validity image, wires the field's text changes and focus events back into this object, then
 * stores both in its own fields. Each non-null text change re-validates the number, setting
 * isAirMilesNumberValid and showing a valid or invalid icon or hiding it. Gaining focus turns on
 * edit mode and clears the placeholder; losing it keeps edit mode only when text is not blank.
 * Text and enabled state are read from and written to the wrapped text field, not this model's own
 * fields.
 */
package com.pelranex.viewmodel.textfield;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.event.SCRATCHObservableNullSafeCallbackWithWeakParent;
import com.dralanor.scratch.viewmodel.components.control.action.ActionImpl;
import com.dralanor.scratch.viewmodel.components.control.textfield.TextFieldViewModelBase;
import com.dralanor.scratch.viewmodel.components.control.textfield.TextFieldViewModelMeta;
import com.dralanor.scratch.viewmodel.components.image.ImageViewModelBase;
import com.dralanor.scratch.viewmodel.factory.ViewModelFactory;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.core.LocalizedString;
import com.pelranex.resources.PelranexImageResource;
import com.pelranex.util.AirMilesUtil;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@FieldsAndParametersAreNonnullByDefault
public class AirMilesTextInputViewModelImpl extends AirMilesTextInputViewModelBase implements ViewModelFactory<AirMilesTextInputViewModel, AirMilesTextInputViewModel.Context> {

    private final LocalizedStringSource stringSource;
    private TextFieldViewModelBase textField;
    private ImageViewModelBase validityImage;

    /**
     * Defaults are applied before build, so edit mode starts false; getText, setText, isEnabled
     * and setIsEnabled use textField and so need build to have run first.
     */
    public AirMilesTextInputViewModelImpl(LocalizedStringSource stringSource) {
        this.stringSource = stringSource;
        applyDefaults();
    }

    /**
     * Returns this object itself, so the factory and the built model are the same instance.
     */
    @Override
    public AirMilesTextInputViewModel build(Context context) {
        textField = context.textField;
        validityImage = buildValidityImage();

        // The callback is tied to this model's subscription manager and passes only non-null texts
        // on to validateAirMilesNumber.
        textField
                .observeOne(TextFieldViewModelMeta.text)
                .subscribe(textChangeObservable());

        textField
                .setFocusGained(new ActionImpl<AirMilesTextInputViewModelImpl>(this) {
                    @Override
                    protected void perform(AirMilesTextInputViewModelImpl item) {
                        item.handleFocus();
                    }
                });
        textField
                .setFocusLost(new ActionImpl<AirMilesTextInputViewModelImpl>(this) {
                    @Override
                    protected void perform(AirMilesTextInputViewModelImpl item) {
                        item.handleLostFocus();
                    }
                });

        // One transaction stores the wrapped field and image in the model, which is what makes
        // getTextField and getValidityImage non-null for validateNonnull.
        startTransaction()
                .textField(textField)
                .validityImage(validityImage)
                .apply();

        return this;
    }

    @Override
    @Nullable
    public String getText() {
        return textField.getText();
    }

    @Override
    public void setText(@Nullable String text) {
        textField.setText(text);
    }

    /**
     * Reads the text field, so the isEnabled true put by applyDefaults is not what callers see,
     * and validateNonnull checks the field's value instead.
     */
    @Override
    @Nonnull
    public Boolean isEnabled() {
        return textField.isEnabled();
    }

    @Override
    public void setIsEnabled(Boolean enabled) {
        textField.setIsEnabled(enabled);
    }

    /**
     * Also assigns the validityImage field; the image starts hidden until the text reaches 11
     * characters.
     */
    private ImageViewModelBase buildValidityImage() {
        validityImage = ImageViewModelBase.builder()
                .isHidden(true)
                .build();
        return validityImage;
    }

    /**
     * A non-null resource is set and shown; null only hides the image and leaves the previous
     * resource in place.
     */
    private void updateValidityImage(@Nullable PelranexImageResource pelranexImageResource) {
        if (pelranexImageResource != null) {
            validityImage.setImageResource(pelranexImageResource);
        }
        validityImage.setIsHidden(pelranexImageResource == null);
    }

    private SCRATCHObservableNullSafeCallbackWithWeakParent<String, AirMilesTextInputViewModelImpl> textChangeObservable() {
        return new SCRATCHObservableNullSafeCallbackWithWeakParent<String, AirMilesTextInputViewModelImpl>(subscriptionManager(), this) {
            @Override
            protected void onNonNullEvent(String text, AirMilesTextInputViewModelImpl item) {
                item.validateAirMilesNumber(text);
            }
        };
    }

    /**
     * Length 11 is the threshold: an 11-character text that also passes
     * AirMilesUtil.isValidCardNumber shows the valid icon and sets validity true; 11 characters
     * that fail show the invalid icon; any other length, such as 10 characters while typing, hides
     * the icon. Validity is false in both failing cases, and isValidCardNumber is called even when
     * the length is wrong.
     */
    private void validateAirMilesNumber(String cardNumber) {
        if (AirMilesUtil.isValidCardNumber(cardNumber) && cardNumber.length() == 11) {
            updateValidityImage(PelranexImageResource.ICON_VALID_AIR_MILES);
            setIsAirMilesNumberValid(true);
        } else {
            if (cardNumber.length() == 11){
                updateValidityImage(PelranexImageResource.ICON_INVALID_AIR_MILES);
            } else {
                updateValidityImage(null);
            }
            setIsAirMilesNumberValid(false);
        }
    }

    private void handleFocus() {
        setIsEditMode(true);
        textField.setPlaceholderText("");
    }

    /**
     * Blank text turns edit mode off and brings back the localized placeholder; any other text
     * keeps edit mode on with an empty placeholder.
     */
    private void handleLostFocus() {
        boolean editMode = SCRATCHStringUtils.isNotBlank(getText());
        setIsEditMode(editMode);
        textField.setPlaceholderText(editMode ? "" : stringSource.get(LocalizedString.AIR_MILES_PLACEHOLDER));
    }
}
