package app.component

import android.graphics.drawable.Drawable
import android.text.Editable
import android.view.View
import android.view.inputmethod.EditorInfo
import app.binding.FrameMessageBinding
import org.joda.time.DateTime
import ui.padding.Padding

/*
 * The screens build the component view models under argument names of their own (each screen
 * names them its own way: styleId/colorId, styleRes/colorRes, textAppearanceRes/textColorRes ...).
 * Each function below has the name of the class (or of its short alias) and takes those names,
 * all optional, so a call whose names fit the constructor still goes to the constructor (its
 * parameter types are the more specific ones) and any other call comes here and is mapped onto
 * the constructor. Nothing here changes what the view models hold.
 */

fun SpaceViewModel(
    id: String? = null,
    densityIndependentPixels: Int? = null,
    key: String? = null,
    size: Int? = null,
    height: Int? = null,
    layoutHeightDp: Int? = null,
    sizeInDp: Int? = null,
): SpaceViewModel {
    val dp = densityIndependentPixels ?: size ?: height ?: layoutHeightDp ?: sizeInDp ?: 0
    return SpaceViewModel(id = id ?: key ?: "Space$dp", densityIndependentPixels = dp)
}

fun TextViewModel(
    id: String? = null,
    text: CharSequence? = null,
    textStyle: Int? = null,
    textColor: Int? = null,
    backgroundColor: Int? = null,
    alignment: Int? = null,
    padding: Padding? = null,
    importantForAccessibility: Boolean? = null,
    contentDescription: String? = null,
    key: String? = null,
    textRes: CharSequence? = null,
    styleId: Int? = null,
    styleRes: Int? = null,
    textStyleId: Int? = null,
    textStyleRes: Int? = null,
    textAppearanceRes: Int? = null,
    colorId: Int? = null,
    colorRes: Int? = null,
    textColorRes: Int? = null,
    horizontalAlignment: Int? = null,
    textAlignment: Int? = null,
    focussableEnabled: Boolean? = null,
): TextViewModel {
    val shown = text ?: textRes ?: ""
    return TextViewModel(
        id = id ?: key ?: shown.toString(),
        text = shown,
        textStyle = textStyle ?: styleId ?: styleRes ?: textStyleId ?: textStyleRes ?: textAppearanceRes ?: 0,
        textColor = textColor ?: colorId ?: colorRes ?: textColorRes ?: 0,
        backgroundColor = backgroundColor,
        alignment = alignment ?: horizontalAlignment ?: textAlignment ?: 3,
        padding = padding ?: Padding(bottom = 15),
        importantForAccessibility = importantForAccessibility ?: focussableEnabled ?: true,
        contentDescription = contentDescription ?: shown.toString()
    )
}

fun CardViewModel(
    id: String? = null,
    marginLeft: Int? = null,
    marginRight: Int? = null,
    onClickListener: ((View) -> Unit)? = null,
    components: List<ComponentViewModel>? = null,
    padding: Padding? = null,
    contentDescription: String? = null,
    onAccessibilityActionMessage: String? = null,
    key: String? = null,
    marginStart: Int? = null,
    marginEnd: Int? = null,
    topPadding: Int? = null,
    bottomPadding: Int? = null,
    onClick: ((View) -> Unit)? = null,
    onClickAction: ((View) -> Unit)? = null,
    children: List<ComponentViewModel>? = null,
    componentList: List<ComponentViewModel>? = null,
    clickLabel: String? = null,
    accessibilityActionLabel: String? = null,
): CardViewModel = CardViewModel(
    id = id ?: key ?: "",
    marginLeft = marginLeft ?: marginStart ?: 24,
    marginRight = marginRight ?: marginEnd ?: 24,
    onClickListener = onClickListener ?: onClick ?: onClickAction,
    components = components ?: children ?: componentList ?: emptyList(),
    padding = padding ?: if (topPadding != null || bottomPadding != null) {
        Padding(top = topPadding ?: 0, bottom = bottomPadding ?: 0)
    } else null,
    contentDescription = contentDescription,
    onAccessibilityActionMessage = onAccessibilityActionMessage ?: clickLabel ?: accessibilityActionLabel
)

/** Positional form (id, margins, click, components, description, accessibility action). */
fun CardViewModel(
    id: String,
    marginLeft: Int,
    marginRight: Int,
    onClickListener: ((View) -> Unit)?,
    components: List<ComponentViewModel>,
    contentDescription: String?,
    onAccessibilityActionMessage: String?
): CardViewModel = CardViewModel(
    id = id,
    marginLeft = marginLeft,
    marginRight = marginRight,
    onClickListener = onClickListener,
    components = components,
    scrollableComponentList = true, // names the constructor: with only these arguments the call resolved to this function itself (StackOverflowError)
    contentDescription = contentDescription,
    onAccessibilityActionMessage = onAccessibilityActionMessage
)

/** Positional form (id, initials, logo, colour, title, subtitle). */
fun CardTextViewModel(
    id: String,
    cardInitials: String,
    logoUrl: String?,
    cardColor: Int?,
    title: String,
    subtitle: String
): CardTextViewModel = CardTextViewModel(
    id = id,
    cardInitials = cardInitials,
    logoUrl = logoUrl,
    cardColor = cardColor,
    title = title,
    subtitle = subtitle
)

fun ButtonViewModel(
    id: String,
    text: String? = null,
    textColor: Int? = null,
    kind: ButtonViewModel.ButtonKind? = null,
    size: ButtonViewModel.ButtonSize? = null,
    enabled: Boolean? = null,
    action: ((FrameMessageBinding) -> Unit)? = null,
    importantForAccessibility: Boolean = true,
    contentDescription: String? = null,
    label: String? = null,
    textColorInt: Int? = null,
    labelColor: Int? = null,
    background: ButtonViewModel.ButtonKind? = null,
    buttonKind: ButtonViewModel.ButtonKind? = null,
    buttonSize: ButtonViewModel.ButtonSize? = null,
    onClick: ((FrameMessageBinding) -> Unit)? = null,
    onClickAction: ((FrameMessageBinding) -> Unit)? = null,
    isEnabled: Boolean? = null,
): ButtonViewModel {
    val shown = text ?: label ?: ""
    return ButtonViewModel(
        id = id,
        text = shown,
        textColor = textColor ?: textColorInt ?: labelColor ?: 0,
        kind = kind ?: background ?: buttonKind ?: ButtonViewModel.ButtonKind.DefaultKind,
        size = size ?: buttonSize ?: ButtonViewModel.ButtonSize.Large,
        enabled = enabled ?: isEnabled ?: true,
        action = action ?: onClick ?: onClickAction,
        importantForAccessibility = importantForAccessibility,
        contentDescription = contentDescription ?: shown
    )
}

fun ComponentListViewModel(
    id: String? = null,
    components: List<ComponentViewModel>? = null,
    scrollableComponentList: Boolean = true,
    backgroundColor: Int? = null,
    key: String? = null,
    children: List<ComponentViewModel>? = null,
    models: List<ComponentViewModel>? = null,
    items: List<ComponentViewModel>? = null,
): ComponentListViewModel = ComponentListViewModel(
    id = id ?: key ?: "",
    components = components ?: children ?: models ?: items ?: emptyList(),
    scrollableComponentList = scrollableComponentList,
    backgroundColor = backgroundColor
)

/** The icon-text button under the names of the screens (data privacy, loyalty, route search, flight). */
fun IconTextButtonViewModel(
    id: String? = null,
    padding: Padding? = null,
    leftIcon: Int? = null,
    leftIconColor: Int? = null,
    text: String? = null,
    textStyle: Int? = null,
    textColor: Int? = null,
    onClickListener: ((View) -> Unit)? = null,
    contentDescription: String? = null,
    accessibilityText: String? = null,
    accessibilityIdTag: String? = null,
    imageResId: Int? = null,
    iconResourceId: Int? = null,
    icon: Int? = null,
    imageTintResId: Int? = null,
    imageColorId: Int? = null,
    iconColor: Int? = null,
    iconTint: Int? = null,
    label: String? = null,
    buttonCallback: ((View) -> Unit)? = null,
    clickListener: ((View) -> Unit)? = null,
    action: ((View) -> Unit)? = null,
    onClick: (() -> Unit)? = null,
    iconPadding: Int? = null,
    buttonKind: ButtonViewModel.ButtonKind? = null,
    buttonSize: ButtonViewModel.ButtonSize? = null,
    drawableLeft: Drawable? = null,
    drawablePadding: Int? = null,
): ComponentIconTextButtonViewModel = ComponentIconTextButtonViewModel(
    id = id ?: accessibilityText ?: accessibilityIdTag ?: "",
    padding = padding ?: Padding(20, 20, 20, 20),
    leftIcon = leftIcon ?: imageResId ?: iconResourceId ?: icon,
    leftIconColor = leftIconColor ?: imageTintResId ?: imageColorId ?: iconColor ?: iconTint ?: com.emburse.allianz.travel.R.color.Action,
    text = text ?: label,
    textStyle = textStyle ?: com.emburse.allianz.travel.R.style.DSFontL1,
    textColor = textColor ?: com.emburse.allianz.travel.R.color.MainText,
    onClickListener = onClickListener ?: buttonCallback ?: clickListener ?: action ?: onClick?.let { { _: View -> it() } },
    contentDescription = contentDescription
)

fun ComponentIconTextButtonViewModel(
    id: String,
    icon: Int? = null,
    iconTint: Int? = null,
    text: String? = null,
    action: ((View) -> Unit)? = null,
): ComponentIconTextButtonViewModel = IconTextButtonViewModel(id = id, icon = icon, iconTint = iconTint, text = text, action = action)

fun CheckboxViewModel(
    id: String,
    isChecked: Boolean? = null,
    headerText: CharSequence? = null,
    backgroundColor: Int? = null,
    padding: Padding? = null,
    enabled: Boolean? = null,
    onClickListener: ((Boolean) -> Unit)? = null,
    checked: Boolean? = null,
    text: CharSequence? = null,
    title: CharSequence? = null,
    textColor: Int? = null,
    description: CharSequence? = null,
    contentDescription: CharSequence? = null,
    horizontalTextAlignment: Int? = null,
    backgroundColorRes: Int? = null,
    isEnabled: Boolean? = null,
    clickListener: ((Boolean) -> Unit)? = null,
    selectionCallback: ((Boolean) -> Unit)? = null,
    switchCheckBoxPlacement: Boolean? = null,
): CheckboxViewModel = CheckboxViewModel(
    id = id,
    isChecked = isChecked ?: checked ?: false,
    headerText = headerText ?: text ?: title,
    headerTextColor = textColor ?: com.emburse.allianz.travel.R.color.MainText,
    subHeaderText = description ?: contentDescription,
    backgroundColor = backgroundColor ?: backgroundColorRes,
    textAlignment = horizontalTextAlignment ?: 3,
    padding = padding ?: Padding(),
    enabled = enabled ?: isEnabled ?: true,
    onClickListener = onClickListener ?: clickListener ?: selectionCallback
)

/** The calendar-account rows (add-account buttons of the manage-calendars screen). */
fun ComponentImageTextIconViewModel(
    id: String,
    leftIcon: Int? = null,
    leftIconColor: Int? = null,
    text: String? = null,
    rightIcon: Int? = null,
    onClickListener: ((View) -> Unit)? = null,
    contentDescription: String? = null,
    mainActionMessage: String? = null,
    iconRes: Int? = null,
    tintColorIcon: Int? = null,
    title: String? = null,
    icon: Int? = null,
    clickListener: ((View) -> Unit)? = null,
): ComponentImageTextIconViewModel = ComponentImageTextIconViewModel(
    id = id,
    leftIcon = leftIcon ?: iconRes,
    leftIconColor = leftIconColor ?: tintColorIcon,
    text = text ?: title,
    rightIcon = rightIcon ?: icon,
    onClickListener = onClickListener ?: clickListener,
    contentDescription = contentDescription ?: title ?: text.orEmpty(),
    mainActionMessage = mainActionMessage ?: title ?: text.orEmpty()
)

/** The active calendar-account rows (icon, account type, user name, switch). */
fun ComponentImageTextSwitchViewModel(
    id: String,
    isChecked: Boolean,
    leftIcon: Int?,
    tintColorLeftIcon: Int?,
    leftTitle: String?,
    rightTitle: String?,
    switchListener: ((Boolean) -> Unit)?,
    leftTitleContentDescription: String,
    rightTitleContentDescription: String,
): ComponentImageTextSwitchViewModel = ComponentImageTextSwitchViewModel(
    id = id,
    enabled = isChecked,
    leftIcon = leftIcon,
    leftIconColor = tintColorLeftIcon,
    text = leftTitle,
    detailsText = rightTitle,
    onSwitchClickListener = switchListener,
    contentDescription = leftTitleContentDescription,
    actionMessageDetail = rightTitleContentDescription
)

/**
 * The search field under the names of the screens. The loyalty membership form (the calls that
 * pass a resolver) names the field's title "hint" and its example text "label".
 */
fun ComponentSearchFieldViewModel(
    id: String? = null,
    label: String? = null,
    hintSearchText: String? = null,
    searchText: String? = null,
    searchTextMaxLength: Int? = null,
    icon: Int? = null,
    enabled: Boolean = true,
    isError: Boolean? = null,
    regexFilter: Regex? = null,
    allCaps: Boolean = false,
    imeOptions: Int? = null,
    onClickListener: ((View) -> Unit)? = null,
    textChangedListener: ((Editable) -> Unit)? = null,
    textClearedListener: (() -> Unit)? = UnitAction,
    getContentDescription: (() -> String)? = null,
    key: String? = null,
    labelText: String? = null,
    title: String? = null,
    hint: String? = null,
    placeHolderText: String? = null,
    text: String? = null,
    value: String? = null,
    query: String? = null,
    initialText: String? = null,
    contentDescription: String? = null,
    iconId: Int? = null,
    iconRes: Int? = null,
    searchIconDrawableRes: Int? = null,
    leftIconDrawableRes: Int? = null,
    rightIconDrawableRes: Int? = null,
    maxCharacters: Int? = null,
    required: Boolean? = null,
    disallowCharacters: Regex? = null,
    inputType: Regex? = null,
    imeAction: Int? = null,
    gravityLeft: Boolean? = null,
    actionIcon: Any? = null,
    action: ((View) -> Unit)? = null,
    onClickAction: ((View) -> Unit)? = null,
    leftIconClick: ((View) -> Unit)? = null,
    onLeadingIconClicked: ((View) -> Unit)? = null,
    onSearchOnClickAction: ((View) -> Unit)? = null,
    editorActionHandler: ((View) -> Unit)? = null,
    textChanged: ((Editable) -> Unit)? = null,
    onTextChanged: ((Editable) -> Unit)? = null,
    onValueChanged: ((Editable) -> Unit)? = null,
    onQueryChanged: ((Editable) -> Unit)? = null,
    onActionWithResult: ((Editable) -> Unit)? = null,
    flinger: ((Editable) -> Unit)? = null,
    rightIconClick: ((Editable) -> Unit)? = null,
    onClearClickAction: (() -> Unit)? = null,
    onAction: (() -> Unit)? = null,
    // accepted for the cuisine search; the field has no hook run when it is bound
    onBindView: (() -> Unit)? = null,
    resolver: (() -> String)? = null,
): ComponentSearchFieldViewModel {
    val swapped = resolver != null
    val fieldLabel = if (swapped) hint else label ?: labelText ?: title
    val fieldHint = if (swapped) label else hintSearchText ?: hint ?: placeHolderText
    val description = getContentDescription ?: resolver ?: contentDescription?.let { { it } }
    return ComponentSearchFieldViewModel(
        id = id ?: key ?: "",
        label = fieldLabel ?: "",
        hintSearchText = fieldHint,
        searchText = searchText ?: text ?: value ?: query ?: initialText,
        searchTextMaxLength = searchTextMaxLength ?: maxCharacters,
        icon = icon ?: iconId ?: iconRes ?: searchIconDrawableRes,
        enabled = enabled,
        isError = isError ?: required ?: false,
        regexFilter = regexFilter ?: disallowCharacters ?: inputType,
        allCaps = allCaps,
        imeOptions = imeOptions ?: imeAction ?: EditorInfo.IME_ACTION_NONE,
        onClickListener = onClickListener ?: action ?: onClickAction ?: leftIconClick ?: onLeadingIconClicked
            ?: onSearchOnClickAction ?: editorActionHandler,
        textChangedListener = textChangedListener ?: textChanged ?: onTextChanged ?: onValueChanged
            ?: onQueryChanged ?: onActionWithResult ?: flinger ?: rightIconClick,
        textClearedListener = if (onClearClickAction != null) onClearClickAction else textClearedListener,
        getContentDescription = description ?: EmptyStringSupplier
    ).also { if (onAction != null) it.onAction = onAction }
}

/** The loyalty membership form's program field ("hint" is its title, "label" its example text). */
fun ComponentMutableSearchFieldViewModel(
    id: String,
    hint: String,
    label: String?,
    maxCharacters: Int?,
    icon: Int?,
    inputType: Regex?,
    onFocusedListener: ((View) -> Unit)?,
    onTextChangedListener: ((Editable) -> Unit)?,
    textClearedListener: (() -> Unit)?,
    onContentDescriptionProvider: () -> String?,
): ComponentMutableSearchFieldViewModel = ComponentMutableSearchFieldViewModel(
    id = id,
    label = hint,
    hintSearchText = label,
    searchTextMaxLength = maxCharacters,
    icon = icon,
    regexFilter = inputType,
    onClickListener = onFocusedListener,
    textChangedListener = onTextChangedListener,
    textClearedListener = textClearedListener,
    contentDescriptionProvider = { onContentDescriptionProvider().orEmpty() }
)

fun DateFieldViewModel(
    id: String,
    label: String,
    initialValue: DateTime?,
    icon: Int?,
    enabled: Boolean,
    kind: DateFieldViewModel.DateKind,
    isError: Boolean,
    onValueChanged: (DateTime) -> Unit,
): DateFieldViewModel = DateFieldViewModel(
    id = id,
    title = label,
    date = initialValue ?: DateTime.now(),
    icon = icon,
    enabled = enabled,
    kind = kind,
    required = isError,
    dateChangedHandler = onValueChanged
)

fun ChipViewModel(
    id: String,
    icon: Int?,
    text: String,
    iconColor: Int,
    selected: Boolean,
    onChecked: (Boolean) -> Unit,
): ComponentChipViewModel = ComponentChipViewModel(
    id = id, icon = icon, text = text, color = iconColor, enabled = selected, selectedHandler = onChecked
)

fun ChipGroupViewModel(id: String, chips: Iterable<ChipViewModel>): ChipGroupViewModel =
    ChipGroupViewModel(id = id, components = chips.toList())

fun DividerViewModel(
    id: String?,
    colorRes: Int? = null,
    backgroundRes: Int? = null,
    padding: Padding? = null,
): ComponentDividerViewModel = ComponentDividerViewModel(
    id = id ?: "Divider",
    color = colorRes ?: com.emburse.allianz.travel.R.color.Divider,
    backgroundColor = backgroundRes ?: com.emburse.allianz.travel.R.color.white,
    padding = padding ?: Padding(24, 0, 24, 0)
)

fun ComponentDividerViewModel(
    id: String,
    dividerColor: Int,
    backgroundColor: Int? = null,
    padding: Padding? = null,
): ComponentDividerViewModel = ComponentDividerViewModel(
    id = id,
    color = dividerColor,
    backgroundColor = backgroundColor ?: com.emburse.allianz.travel.R.color.white,
    padding = padding ?: Padding(24, 0, 24, 0)
)

fun ComponentImageViewModel(id: String, imageId: Int, width: Int, height: Int): ComponentImageViewModel =
    ComponentImageViewModel(id = id, image = imageId, imageSizeDip = maxOf(width, height))

/** The positional (text, padding) form of the contextual error line. */
fun ContextualErrorViewModel(text: CharSequence, padding: Padding): ComponentContextualErrorViewModel =
    ComponentContextualErrorViewModel(text = text, padding = padding)
