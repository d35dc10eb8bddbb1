/*
 * Gives int attribute resource ids readable names as public static final fields, so other code can
 * pass a name wherever an Android API takes an attribute id; the class has no methods and no
 * instance state. Most fields are int literals, which Java treats as constant variables and copies
 * into every class compiled against them, so a changed literal reaches callers only after they are
 * rebuilt. A minority take their value from R.attr instead, which keeps them equal to whatever id
 * the build's resource table gives that name. The literal values climb through the file with gaps
 * of skipped numbers, and the names mostly follow ASCII order.
 */
package app.ui.attrs;

/**
 * Holds the attribute resource ids.
 */
public final class AttributeIds {
    /**
     * A plain int literal, so under Java's rules for constant variables this field is a
     * compile-time constant: javac copies 2130968577 into each class compiled against it, and such
     * a class keeps the old number until it is recompiled. Every field below with a literal
     * initialiser behaves the same way, which also lets those fields serve as switch case labels
     * and annotation values.
     */
    public static final int actionBarDivider = 2130968577;

    public static final int actionBarItemBackground = 2130968578;

    public static final int actionBarPopupTheme = 2130968579;

    public static final int actionBarSize = 2130968580;

    public static final int actionBarSplitStyle = 2130968581;

    public static final int actionBarStyle = 2130968582;

    public static final int actionBarTabBarStyle = 2130968583;

    public static final int actionBarTabStyle = 2130968584;

    public static final int actionBarTabTextStyle = 2130968585;

    public static final int actionBarTheme = 2130968586;

    public static final int actionBarWidgetTheme = 2130968587;

    public static final int actionButtonBackgroundColor = 2130968588;

    public static final int actionButtonHeight = 2130968589;

    public static final int actionButtonRippleColor = 2130968590;

    public static final int actionButtonStyle = 2130968591;

    public static final int actionButtonText = 2130968592;

    public static final int actionButtonTextColor = 2130968593;

    public static final int actionButtonTitle = 2130968594;

    public static final int actionButtonVisible = 2130968595;

    public static final int actionDropDownStyle = 2130968596;

    public static final int actionLayout = 2130968597;

    public static final int actionMenuTextAppearance = 2130968598;

    public static final int actionMenuTextColor = 2130968599;

    public static final int actionModeBackground = 2130968600;

    public static final int actionModeCloseButtonStyle = 2130968601;

    public static final int actionModeCloseContentDescription = 2130968602;

    public static final int actionModeCloseDrawable = 2130968603;

    public static final int actionModeCopyDrawable = 2130968604;

    public static final int actionModeCutDrawable = 2130968605;

    public static final int actionModeFindDrawable = 2130968606;

    public static final int actionModePasteDrawable = 2130968607;

    public static final int actionModePopupWindowStyle = 2130968608;

    public static final int actionModeSelectAllDrawable = 2130968609;

    public static final int actionModeShareDrawable = 2130968610;

    public static final int actionModeSplitBackground = 2130968611;

    public static final int actionModeStyle = 2130968612;

    public static final int actionModeTheme = 2130968613;

    public static final int actionModeWebSearchDrawable = 2130968614;

    public static final int actionOverflowButtonStyle = 2130968615;

    public static final int actionOverflowMenuStyle = 2130968616;

    public static final int actionProviderClass = 2130968617;

    public static final int actionTextColorAlpha = 2130968618;

    public static final int actionViewClass = 2130968619;

    public static final int activeBackgroundColor = 2130968620;

    /**
     * The literal run skips 2130968621 before this field and 2130968623 after it, and no literal
     * here carries either number, so an id in this table cannot be found by adding one to a
     * neighbour's value.
     */
    public static final int activityChooserViewStyle = 2130968622;

    public static final int alertDialogButtonGroupStyle = 2130968624;

    public static final int alertDialogCenterButtons = 2130968625;

    public static final int alertDialogStyle = 2130968626;

    public static final int alertDialogTheme = 2130968627;

    public static final int allowStacking = 2130968628;

    public static final int alpha = 2130968629;

    public static final int alphabeticModifiers = 2130968630;

    public static final int altSrc = 2130968631;

    /**
     * Underscored names such as animate_relativeTo are plain Java identifiers used exactly as
     * spelled. Its value, 2130968634, comes three above altSrc's 2130968631, leaving 2130968632
     * and 2130968633 without a literal name here.
     */
    public static final int animate_relativeTo = 2130968634;

    public static final int animationMode = 2130968635;

    public static final int appBarLayoutStyle = 2130968636;

    public static final int applyMotionScene = 2130968637;

    public static final int arcMode = 2130968638;

    /**
     * Two above arcMode's 2130968638; 2130968639 has no literal field in this table, so
     * neighbouring names do not promise neighbouring numbers.
     */
    public static final int arrowHeadLength = 2130968640;

    public static final int arrowShaftLength = 2130968641;

    public static final int attributeName = 2130968642;

    public static final int autoCompleteTextViewStyle = 2130968643;

    public static final int autoSizeMaxTextSize = 2130968644;

    public static final int autoSizeMinTextSize = 2130968645;

    public static final int autoSizePresetSizes = 2130968646;

    public static final int autoSizePriceRangeViewStyle = 2130968647;

    public static final int autoSizeStepGranularity = 2130968648;

    public static final int autoSizeTextType = 2130968649;

    public static final int autoTransition = 2130968650;

    public static final int availabilitySwitchStyle = 2130968651;

    public static final int backViewColor = 2130968652;

    public static final int background = 2130968653;

    public static final int backgroundColor = 2130968654;

    public static final int backgroundImage = 2130968655;

    public static final int backgroundInsetBottom = 2130968656;

    public static final int backgroundInsetEnd = 2130968657;

    public static final int backgroundInsetStart = 2130968658;

    public static final int backgroundInsetTop = 2130968659;

    public static final int backgroundOverlayColorAlpha = 2130968660;

    public static final int backgroundSplit = 2130968661;

    public static final int backgroundStacked = 2130968662;

    public static final int backgroundTint = 2130968663;

    public static final int backgroundTintMode = 2130968664;

    public static final int badgeBackgroundColor = 2130968665;

    public static final int badgeGravity = 2130968666;

    public static final int badgeHeight = 2130968667;

    public static final int badgePadding = 2130968668;

    public static final int badgeStrokeColor = 2130968669;

    // Read through R: aapt 1 makes attr the first type (0x01), so these ids cannot keep their numbers.
    public static final int badgeStrokeWidth = com.valdetia.passenger.R.attr.badgeStrokeWidth;

    /**
     * Like the field just above, takes its value from R.attr rather than a literal. The literals
     * run from badgeStrokeColor at 2130968669 before the pair to badgeStyleSmall at 2130968672
     * after it, but nothing here ties either R-read field to the numbers in between. If the
     * attribute name disappears from R.attr, this line stops compiling.
     */
    public static final int badgeStyle = com.valdetia.passenger.R.attr.badgeStyle;

    public static final int badgeStyleSmall = 2130968672;

    public static final int badgeTextAppearance = 2130968673;

    public static final int badgeTextColor = 2130968674;

    /**
     * Read from R.attr, so its number cannot be read off this file; compare against the field
     * itself, not a copied number. The literal run skips 2130968675 between badgeTextColor
     * (2130968674) and bannerImageFullWidthRatioLarge (2130968676), and this single field is
     * declared between them.
     */
    public static final int badgedImageButtonStyle = com.valdetia.passenger.R.attr.badgedImageButtonStyle;

    public static final int bannerImageFullWidthRatioLarge = 2130968676;

    public static final int bannerImageFullWidthRatioMedium = 2130968677;

    public static final int bannerImageFullWidthRatioSmall = 2130968678;

    public static final int bannerImageRatioMedium = 2130968679;

    public static final int bannerImageRatioSmall = 2130968680;

    public static final int bannerPictureStyle = 2130968681;

    public static final int bannerType = 2130968682;

    public static final int bannerWidthMedium = 2130968683;

    public static final int bannerWidthSmall = 2130968684;

    public static final int bannerWithCtaStyle = 2130968685;

    public static final int barLength = 2130968686;

    public static final int barrierAllowsGoneWidgets = 2130968687;

    public static final int barrierDirection = 2130968688;

    public static final int barrierMargin = 2130968689;

    public static final int behavior_autoHide = 2130968690;

    public static final int behavior_autoShrink = 2130968691;

    public static final int behavior_draggable = 2130968692;

    public static final int behavior_expandedOffset = 2130968693;

    public static final int behavior_fitToContents = 2130968694;

    public static final int behavior_halfExpandedRatio = 2130968695;

    public static final int behavior_hideable = 2130968696;

    public static final int behavior_overlapTop = 2130968697;

    public static final int behavior_peekHeight = 2130968698;

    public static final int behavior_saveFlags = 2130968699;

    public static final int behavior_skipCollapsed = 2130968700;

    public static final int borderSizeLarge = 2130968701;

    public static final int borderSizeMedium = 2130968702;

    /**
     * Whether this counts as a Java compile-time constant depends on R.attr.borderSizeSmall. If
     * that field is final with a constant initialiser, javac inlines the number here and in
     * callers; if it is not final, the value is read when this class initialises, and the field
     * then cannot be a switch case label, unlike its literal neighbours borderSizeMedium
     * (2130968702) and borderWidth (2130968704).
     */
    public static final int borderSizeSmall = com.valdetia.passenger.R.attr.borderSizeSmall;

    public static final int borderWidth = 2130968704;

    public static final int borderlessButtonStyle = 2130968705;

    public static final int bottomAppBarStyle = 2130968706;

    public static final int bottomBarEnabled = 2130968707;

    public static final int bottomBarStyle = 2130968708;

    public static final int bottomNavigationStyle = 2130968709;

    public static final int bottomSheetDialogStyle = 2130968710;

    public static final int bottomSheetDialogTheme = 2130968711;

    public static final int bottomSheetStyle = 2130968712;

    public static final int boxBackgroundColor = 2130968713;

    public static final int boxBackgroundMode = 2130968714;

    public static final int boxCollapsedPaddingTop = 2130968715;

    public static final int boxCornerRadiusBottomEnd = 2130968716;

    public static final int boxCornerRadiusBottomStart = 2130968717;

    public static final int boxCornerRadiusTopEnd = 2130968718;

    public static final int boxCornerRadiusTopStart = 2130968719;

    public static final int boxStrokeColor = 2130968720;

    public static final int boxStrokeErrorColor = 2130968721;

    public static final int boxStrokeWidth = 2130968722;

    public static final int boxStrokeWidthFocused = 2130968723;

    /**
     * After boxStrokeWidthFocused at 2130968723 the literals jump to 2130968781 here, so the 57
     * numbers from 2130968724 to 2130968780 have no literal name in this table. Code that walks
     * ids by range would meet many numbers this class does not name.
     */
    public static final int brightness = 2130968781;

    public static final int bubbleType = 2130968782;

    public static final int buttonAreaMarginTop = 2130968783;

    public static final int buttonAreaMarginTopWithSubView = 2130968784;

    public static final int buttonBarButtonStyle = 2130968785;

    public static final int buttonBarNegativeButtonStyle = 2130968786;

    public static final int buttonBarNeutralButtonStyle = 2130968787;

    public static final int buttonBarPositiveButtonStyle = 2130968788;

    public static final int buttonBarStyle = 2130968789;

    public static final int buttonCellBackground = 2130968790;

    public static final int buttonCellButtonBackgroundColor = 2130968791;

    public static final int buttonCellButtonColor = 2130968792;

    public static final int buttonCellButtonIcon = 2130968793;

    public static final int buttonCellButtonIconGravity = 2130968794;

    public static final int buttonCellButtonIconPadding = 2130968795;

    public static final int buttonCellButtonIconTint = 2130968796;

    public static final int buttonCellButtonStyle = 2130968797;

    public static final int buttonCellButtonText = 2130968798;

    public static final int buttonCellCaption = 2130968799;

    public static final int buttonCellCaptionColor = 2130968800;

    public static final int buttonCellCaptionMaxLines = 2130968801;

    public static final int buttonCellCaptionPaddingBottom = 2130968802;

    public static final int buttonCellCaptionPaddingTop = 2130968803;

    public static final int buttonCellCaptionTextAppearance = 2130968804;

    public static final int buttonCellDividerColor = 2130968805;

    public static final int buttonCellDividerVisibility = 2130968806;

    public static final int buttonCellLargeMinHeight = 2130968807;

    public static final int buttonCellMainIcon = 2130968808;

    public static final int buttonCellMainIconTint = 2130968809;

    public static final int buttonCellMediumMinHeight = 2130968810;

    public static final int buttonCellOptionalIcon = 2130968811;

    public static final int buttonCellOptionalIconTint = 2130968812;

    public static final int buttonCellOverLine = 2130968813;

    public static final int buttonCellOverLineColor = 2130968814;

    public static final int buttonCellOverLineMaxLines = 2130968815;

    public static final int buttonCellStyle = 2130968816;

    public static final int buttonCellTitle = 2130968817;

    public static final int buttonCellTitleColor = 2130968818;

    public static final int buttonCellTitleMaxLines = 2130968819;

    public static final int buttonCompat = 2130968820;

    public static final int buttonGravity = 2130968821;

    public static final int buttonHeightLarge = 2130968822;

    public static final int buttonHeightMedium = 2130968823;

    /**
     * Of the three buttonHeight sizes only Small goes through R.attr; Large and Medium are the
     * literals 2130968822 and 2130968823. Code that loops or indexes over the three sizes has to
     * read each field by name, because this one's value comes from R and need not be the next
     * number in the run.
     */
    public static final int buttonHeightSmall = com.valdetia.passenger.R.attr.buttonHeightSmall;

    public static final int buttonIconDimen = 2130968825;

    public static final int buttonIconPadding = 2130968826;

    public static final int buttonIconSize = 2130968827;

    public static final int buttonMinHeight = 2130968828;

    public static final int buttonOutlineTint = 2130968829;

    public static final int buttonPanelSideLayout = 2130968830;

    /**
     * The literal run steps from buttonPanelSideLayout at 2130968830 to 2130968832 here, skipping
     * 2130968831; buttonStyle and its Elevated and Outlined variants that follow then climb one by
     * one to buttonStyleSmall at 2130968845.
     */
    public static final int buttonStyle = 2130968832;

    public static final int buttonStyleElevated = 2130968833;

    public static final int buttonStyleElevatedAlert = 2130968834;

    public static final int buttonStyleElevatedNeutral = 2130968835;

    public static final int buttonStyleElevatedSecondary = 2130968836;

    public static final int buttonStyleElevatedSecondaryVariant = 2130968837;

    public static final int buttonStyleElevatedTertiary = 2130968838;

    public static final int buttonStyleOutlined = 2130968839;

    public static final int buttonStyleOutlinedAlert = 2130968840;

    public static final int buttonStyleOutlinedNeutral = 2130968841;

    public static final int buttonStyleOutlinedSecondary = 2130968842;

    public static final int buttonStyleOutlinedSecondaryVariant = 2130968843;

    public static final int buttonStyleOutlinedTertiary = 2130968844;

    public static final int buttonStyleSmall = 2130968845;

    public static final int buttonTint = 2130968846;

    public static final int buttonTintMode = 2130968847;

    public static final int buttonWidth = 2130968848;

    /**
     * Seven numbers, 2130968849 to 2130968855, fall between buttonWidth and this field without a
     * literal name here, so the cancelIcon group starts at 2130968856 rather than right after the
     * button group.
     */
    public static final int cancelIcon = 2130968856;

    public static final int cancelIconColor = 2130968857;

    public static final int cancelIconContentDescription = 2130968858;

    public static final int cancelIconMargin = 2130968859;

    public static final int cancelIconSize = 2130968860;

    public static final int cardBackground = 2130968861;

    public static final int cardBackgroundColor = 2130968862;

    public static final int cardCornerRadius = 2130968863;

    public static final int cardElevation = 2130968864;

    public static final int cardForegroundColor = 2130968865;

    public static final int cardMaxElevation = 2130968866;

    public static final int cardPreventCornerOverlap = 2130968867;

    public static final int cardType = 2130968868;

    public static final int cardUseCompatPadding = 2130968869;

    public static final int cardViewStyle = 2130968870;

    public static final int cardWidth = 2130968871;

    public static final int cellArrowBadge = 2130968872;

    public static final int cellArrowTint = 2130968873;

    public static final int cellArrowTitle = 2130968874;

    public static final int cellCaption = 2130968875;

    public static final int cellCurrency = 2130968876;

    public static final int cellFabIcon = 2130968877;

    public static final int cellFabIconTint = 2130968878;

    public static final int cellIcon = 2130968879;

    public static final int cellIconTint = 2130968880;

    public static final int cellLabelBackgroundColor = 2130968881;

    public static final int cellLabelDesc = 2130968882;

    public static final int cellLabelRadius = 2130968883;

    public static final int cellLabelText = 2130968884;

    public static final int cellPrice = 2130968885;

    public static final int cellPriceColor = 2130968886;

    public static final int cellTitle = 2130968887;

    public static final int cellType = 2130968888;

    public static final int chainUseRtl = 2130968889;

    public static final int chatBubbleStyle = 2130968890;

    public static final int chatInputBarColor = 2130968891;

    public static final int chatInputBarStyle = 2130968892;

    public static final int chatLiveLocationBackgroundColor = 2130968893;

    public static final int chatLiveLocationBackgroundRadius = 2130968894;

    public static final int chatLiveLocationButtonDisabledColor = 2130968895;

    public static final int chatLiveLocationButtonEnabled = 2130968896;

    public static final int chatLiveLocationButtonEnabledColor = 2130968897;

    public static final int chatLiveLocationButtonHeight = 2130968898;

    public static final int chatLiveLocationButtonMargin = 2130968899;

    public static final int chatLiveLocationButtonText = 2130968900;

    public static final int chatLiveLocationStatusEndMargin = 2130968901;

    public static final int chatLiveLocationStatusIcon = 2130968902;

    public static final int chatLiveLocationStatusIconSize = 2130968903;

    public static final int chatLiveLocationStatusIconTextMarginBetween = 2130968904;

    public static final int chatLiveLocationStatusIconTint = 2130968905;

    public static final int chatLiveLocationStatusIconVisible = 2130968906;

    public static final int chatLiveLocationStatusStartMargin = 2130968907;

    public static final int chatLiveLocationStatusText = 2130968908;

    public static final int chatLiveLocationStatusTextColor = 2130968909;

    public static final int chatLiveLocationStatusTextVisible = 2130968910;

    public static final int chatLiveLocationStatusTopMargin = 2130968911;

    public static final int chatLiveLocationStyle = 2130968912;

    public static final int checkMarkCompat = 2130968913;

    public static final int checkMarkTint = 2130968914;

    public static final int checkMarkTintMode = 2130968915;

    public static final int checkable = 2130968916;

    public static final int checkableButtonStyle = 2130968917;

    public static final int checkableCellBackground = 2130968918;

    public static final int checkableCellCaption = 2130968919;

    public static final int checkableCellCaptionColor = 2130968920;

    public static final int checkableCellCaptionMaxLines = 2130968921;

    public static final int checkableCellCaptionPaddingBottom = 2130968922;

    public static final int checkableCellCaptionPaddingTop = 2130968923;

    public static final int checkableCellCheckableIconTint = 2130968924;

    public static final int checkableCellDividerColor = 2130968925;

    public static final int checkableCellDividerVisibility = 2130968926;

    public static final int checkableCellLabel = 2130968927;

    public static final int checkableCellLabelColor = 2130968928;

    public static final int checkableCellLabelMaxLines = 2130968929;

    public static final int checkableCellLabelTextAppearance = 2130968930;

    public static final int checkableCellLargeMinHeight = 2130968931;

    public static final int checkableCellMainIcon = 2130968932;

    public static final int checkableCellMainIconTint = 2130968933;

    public static final int checkableCellMediumMinHeight = 2130968934;

    public static final int checkableCellOverLine = 2130968935;

    public static final int checkableCellOverLineColor = 2130968936;

    public static final int checkableCellOverLineMaxLines = 2130968937;

    public static final int checkableCellStyle = 2130968938;

    public static final int checkableCellTitle = 2130968939;

    public static final int checkableCellTitleColor = 2130968940;

    public static final int checkableCellTitleMaxLines = 2130968941;

    public static final int checkboxStyle = 2130968942;

    public static final int checkboxStyleSecondary = 2130968943;

    public static final int checked = 2130968944;

    public static final int checkedButton = 2130968945;

    public static final int checkedChip = 2130968946;

    public static final int checkedIcon = 2130968947;

    public static final int checkedIconEnabled = 2130968948;

    public static final int checkedIconMargin = 2130968949;

    public static final int checkedIconSize = 2130968950;

    public static final int checkedIconTint = 2130968951;

    public static final int checkedIconVisible = 2130968952;

    public static final int checkedTextViewStyle = 2130968953;

    public static final int chipBackgroundColor = 2130968954;

    public static final int chipCornerRadius = 2130968955;

    public static final int chipEndPadding = 2130968956;

    public static final int chipGroupStyle = 2130968957;

    public static final int chipIcon = 2130968958;

    public static final int chipIconEnabled = 2130968959;

    public static final int chipIconSize = 2130968960;

    public static final int chipIconTint = 2130968961;

    public static final int chipIconVisible = 2130968962;

    public static final int chipMinHeight = 2130968963;

    public static final int chipMinTouchTargetSize = 2130968964;

    public static final int chipSpacing = 2130968965;

    public static final int chipSpacingHorizontal = 2130968966;

    public static final int chipSpacingVertical = 2130968967;

    public static final int chipStandaloneStyle = 2130968968;

    public static final int chipStartPadding = 2130968969;

    public static final int chipStrokeColor = 2130968970;

    public static final int chipStrokeWidth = 2130968971;

    public static final int chipStyle = 2130968972;

    public static final int chipStyleRound = 2130968973;

    public static final int chipStyleRoundSmall = 2130968974;

    public static final int chipStyleSmall = 2130968975;

    public static final int chipSurfaceColor = 2130968976;

    public static final int circleImageStyle = 2130968978;

    public static final int circleRadius = 2130968979;

    public static final int circularProgressIndicatorStyle = 2130968980;

    public static final int clickAction = 2130968982;

    public static final int clockFaceBackgroundColor = 2130968983;

    public static final int clockHandColor = 2130968984;

    public static final int clockIcon = 2130968985;

    public static final int clockNumberTextColor = 2130968986;

    public static final int closeIcon = 2130968987;

    public static final int closeIconEnabled = 2130968988;

    public static final int closeIconEndPadding = 2130968989;

    public static final int closeIconSize = 2130968990;

    public static final int closeIconStartPadding = 2130968991;

    public static final int closeIconTint = 2130968992;

    public static final int closeIconVisible = 2130968993;

    public static final int closeItemLayout = 2130968994;

    public static final int collapseContentDescription = 2130968995;

    public static final int collapseIcon = 2130968996;

    public static final int collapsedSize = 2130968997;

    public static final int collapsedTitleGravity = 2130968998;

    public static final int collapsedTitleTextAppearance = 2130968999;

    public static final int collapsingToolbarLayoutStyle = 2130969000;

    public static final int color = 2130969001;

    public static final int colorAccent = 2130969002;

    public static final int colorBackground = 2130969003;

    public static final int colorBackgroundFloating = 2130969004;

    public static final int colorBackgroundWeak = 2130969005;

    public static final int colorBadge = 2130969006;

    public static final int colorBorder = 2130969007;

    public static final int colorButtonNormal = 2130969008;

    public static final int colorCaution = 2130969009;

    public static final int colorControlActivated = 2130969010;

    /**
     * Reads R.attr.colorControlHighlight, so it stays equal to the id that the packaged resources
     * use for that name even if the resource compiler numbers attributes differently. Its literal
     * neighbours colorControlActivated (2130969010) and colorControlNormal (2130969012) have no
     * such link and would need editing by hand if the numbering changed.
     */
    public static final int colorControlHighlight = com.valdetia.passenger.R.attr.colorControlHighlight;

    public static final int colorControlNormal = 2130969012;

    public static final int colorDim = 2130969013;

    public static final int colorDisabled = 2130969014;

    /**
     * Bound to R.attr, as are colorOnError, colorPrimary, colorSecondary, colorSurface and four of
     * the colorOnSurface names, while related names such as colorErrorVariant and colorErrorWeak
     * stay literal at 2130969016 and 2130969017. Both kinds work for lookups by field, but only
     * the R-read ones move with the resource table.
     */
    public static final int colorError = com.valdetia.passenger.R.attr.colorError;

    public static final int colorErrorVariant = 2130969016;

    public static final int colorErrorWeak = 2130969017;

    public static final int colorLoading = 2130969018;

    public static final int colorNeutral = 2130969019;

    public static final int colorNeutralVariant = 2130969020;

    public static final int colorNeutralWeak = 2130969021;

    public static final int colorOff = 2130969022;

    public static final int colorOn = 2130969023;

    /**
     * Its value comes from R.attr, so an equality check against it has to use the field, not a
     * number copied from this file; the sibling fields colorOnBackgroundMedium and
     * colorOnBackgroundWeak are the literals 2130969025 and 2130969026.
     */
    public static final int colorOnBackground = com.valdetia.passenger.R.attr.colorOnBackground;

    public static final int colorOnBackgroundMedium = 2130969025;

    public static final int colorOnBackgroundWeak = 2130969026;

    public static final int colorOnBadge = 2130969027;

    public static final int colorOnCaution = 2130969028;

    /**
     * Pairs with colorError above: both read R.attr, so a theme lookup through either resolves the
     * attributes R names, whatever numbers they receive. The literal run around it goes from
     * colorOnCaution at 2130969028 to colorOnPrimary at 2130969030.
     */
    public static final int colorOnError = com.valdetia.passenger.R.attr.colorOnError;

    public static final int colorOnPrimary = 2130969030;

    public static final int colorOnPrimaryMedium = 2130969031;

    public static final int colorOnPrimarySurface = 2130969032;

    public static final int colorOnPrimaryWeak = 2130969033;

    public static final int colorOnSecondary = 2130969034;

    public static final int colorOnSecondaryMedium = 2130969035;

    public static final int colorOnSecondaryWeak = 2130969036;

    /**
     * First of four colorOnSurface names read through R.attr. Of the five colorOnSurface-prefixed
     * fields, only colorOnSurfaceVariantWeak is a literal, 2130969040, and that is the only
     * literal between colorOnSecondaryWeak at 2130969036 and colorOnTertiary at 2130969042.
     */
    public static final int colorOnSurface = com.valdetia.passenger.R.attr.colorOnSurface;

    /**
     * Read through R.attr. This file fixes no number for it, so any other place that needs this id
     * should refer to this field or to R.attr.colorOnSurfaceMedium, and both then follow a
     * resource rebuild together.
     */
    public static final int colorOnSurfaceMedium = com.valdetia.passenger.R.attr.colorOnSurfaceMedium;

    /**
     * Same R.attr binding as the two fields above. colorOnSurfaceVariantWeak, two declarations
     * further on, is a literal, so the two Variant names do not share a source of numbers and only
     * this one tracks the resource table.
     */
    public static final int colorOnSurfaceVariant = com.valdetia.passenger.R.attr.colorOnSurfaceVariant;

    public static final int colorOnSurfaceVariantWeak = 2130969040;

    /**
     * Read through R.attr, unlike colorOnSurfaceVariantWeak just above it, whose literal
     * 2130969040 belongs to the run that resumes with colorOnTertiary at 2130969042.
     */
    public static final int colorOnSurfaceWeak = com.valdetia.passenger.R.attr.colorOnSurfaceWeak;

    public static final int colorOnTertiary = 2130969042;

    public static final int colorOnWarning = 2130969043;

    public static final int colorOnWarningWeak = 2130969044;

    /**
     * Read from R.attr, while the five other colorPrimary-prefixed fields (Dark, Medium, Surface,
     * Variant, Weak) are the literals 2130969046 through 2130969050. If the resource table is
     * renumbered this field follows it and those five do not.
     */
    public static final int colorPrimary = com.valdetia.passenger.R.attr.colorPrimary;

    public static final int colorPrimaryDark = 2130969046;

    public static final int colorPrimaryMedium = 2130969047;

    public static final int colorPrimarySurface = 2130969048;

    public static final int colorPrimaryVariant = 2130969049;

    public static final int colorPrimaryWeak = 2130969050;

    /**
     * Between colorPrimaryWeak (2130969050) and colorSecondaryMedium (2130969053), neither
     * 2130969051 nor 2130969052 appears as a literal, and this R.attr read is the only declaration
     * in between, so not every number in a range here has a field.
     */
    public static final int colorSecondary = com.valdetia.passenger.R.attr.colorSecondary;

    public static final int colorSecondaryMedium = 2130969053;

    public static final int colorSecondaryVariant = 2130969054;

    public static final int colorSecondaryWeak = 2130969055;

    public static final int colorSuccess = 2130969056;

    public static final int colorSuccessMedium = 2130969057;

    public static final int colorSuccessVariant = 2130969058;

    public static final int colorSuccessWeak = 2130969059;

    /**
     * Read from R.attr; the rest of the colorSurface group stays literal, with colorSurfaceMedium
     * at 2130969061 and colorSurfaceVariant at 2130969062, just after colorSuccessWeak at
     * 2130969059.
     */
    public static final int colorSurface = com.valdetia.passenger.R.attr.colorSurface;

    public static final int colorSurfaceMedium = 2130969061;

    public static final int colorSurfaceVariant = 2130969062;

    public static final int colorSwitchThumbNormal = 2130969063;

    public static final int colorTertiary = 2130969064;

    public static final int colorTextOff = 2130969065;

    public static final int colorTextOn = 2130969066;

    public static final int colorThumb = 2130969067;

    public static final int colorTransparent = 2130969068;

    public static final int colorWarning = 2130969069;

    public static final int colorWarningWeak = 2130969070;

    public static final int commitIcon = 2130969071;

    public static final int constraintSet = 2130969072;

    public static final int constraintSetEnd = 2130969073;

    public static final int constraintSetStart = 2130969074;

    public static final int constraint_referenced_ids = 2130969075;

    public static final int constraint_referenced_tags = 2130969076;

    public static final int constraints = 2130969077;

    public static final int containerCornerRadius = 2130969078;

    public static final int content = 2130969079;

    public static final int contentDescription = 2130969080;

    public static final int contentInsetEnd = 2130969081;

    public static final int contentInsetEndWithActions = 2130969082;

    public static final int contentInsetLeft = 2130969083;

    public static final int contentInsetRight = 2130969084;

    public static final int contentInsetStart = 2130969085;

    public static final int contentInsetStartWithNavigation = 2130969086;

    public static final int contentPadding = 2130969087;

    public static final int contentPaddingBottom = 2130969088;

    public static final int contentPaddingEnd = 2130969089;

    public static final int contentPaddingHorizontal = 2130969090;

    public static final int contentPaddingLeft = 2130969091;

    public static final int contentPaddingRight = 2130969092;

    public static final int contentPaddingStart = 2130969093;

    public static final int contentPaddingTop = 2130969094;

    public static final int contentPaddingVertical = 2130969095;

    public static final int contentScrim = 2130969096;

    public static final int contrast = 2130969097;

    public static final int controlBackground = 2130969098;

    public static final int coordinatorLayoutStyle = 2130969099;

    public static final int cornerFamily = 2130969100;

    public static final int cornerFamilyBottomLeft = 2130969101;

    public static final int cornerFamilyBottomRight = 2130969102;

    public static final int cornerFamilyTopLeft = 2130969103;

    public static final int cornerFamilyTopRight = 2130969104;

    public static final int cornerRadius = 2130969105;

    /**
     * Read through R.attr, as is cornerRadiusSmall below. The other cornerRadius sizes (2XSmall,
     * Large, Medium, Tiny, XLarge, XSmall) are literals from 2130969107 to 2130969113, so a size
     * scale built from these fields mixes fixed ids with ones that follow the resource table.
     */
    public static final int cornerRadius2XLarge = com.valdetia.passenger.R.attr.cornerRadius2XLarge;

    public static final int cornerRadius2XSmall = 2130969107;

    public static final int cornerRadiusLarge = 2130969108;

    public static final int cornerRadiusMedium = 2130969109;

    /**
     * Second of the two cornerRadius sizes read through R.attr; the literal run steps from
     * cornerRadiusMedium at 2130969109 to cornerRadiusTiny at 2130969111, and 2130969110 has no
     * literal name here.
     */
    public static final int cornerRadiusSmall = com.valdetia.passenger.R.attr.cornerRadiusSmall;

    public static final int cornerRadiusTiny = 2130969111;

    public static final int cornerRadiusXLarge = 2130969112;

    public static final int cornerRadiusXSmall = 2130969113;

    public static final int cornerSize = 2130969114;

    public static final int cornerSizeBottomLeft = 2130969115;

    public static final int cornerSizeBottomRight = 2130969116;

    public static final int cornerSizeTopLeft = 2130969117;

    public static final int cornerSizeTopRight = 2130969118;

    public static final int counterEnabled = 2130969119;

    public static final int counterMaxLength = 2130969120;

    public static final int counterOverflowTextAppearance = 2130969121;

    public static final int counterOverflowTextColor = 2130969122;

    public static final int counterTextAppearance = 2130969123;

    public static final int counterTextColor = 2130969124;

    public static final int crossfade = 2130969125;

    public static final int currentProgress = 2130969126;

    public static final int currentState = 2130969127;

    public static final int curveFit = 2130969128;

    public static final int customBoolean = 2130969129;

    public static final int customColorDrawableValue = 2130969130;

    public static final int customColorValue = 2130969131;

    public static final int customDimension = 2130969132;

    public static final int customFloatValue = 2130969133;

    public static final int customIntegerValue = 2130969134;

    public static final int customNavigationLayout = 2130969135;

    public static final int customPixelDimension = 2130969136;

    public static final int customStringValue = 2130969137;

    public static final int cutEdgeBackgroundColor = 2130969138;

    public static final int cutEdgeCardCornerRadius = 2130969139;

    public static final int cutEdgeEdgeCornerRadius = 2130969140;

    public static final int cutEdgeElevation = 2130969141;

    public static final int cutEdgeOffsetY = 2130969142;

    public static final int dashColor = 2130969143;

    public static final int dashGap = 2130969144;

    public static final int dashLength = 2130969145;

    /**
     * Read from R.attr. Around it the literals jump from dashLength at 2130969145 to
     * datePickerTheme at 2130969149, so 2130969146 to 2130969148 have no literal name, and this
     * one field is the only declaration between them.
     */
    public static final int dashedDividerViewStyle = com.valdetia.passenger.R.attr.dashedDividerViewStyle;

    public static final int datePickerTheme = 2130969149;

    public static final int dayInvalidStyle = 2130969150;

    public static final int daySelectedStyle = 2130969151;

    public static final int dayStyle = 2130969152;

    public static final int dayTodayStyle = 2130969153;

    public static final int defaultDuration = 2130969154;

    public static final int defaultIcon = 2130969155;

    public static final int defaultQueryHint = 2130969157;

    public static final int defaultState = 2130969158;

    public static final int deltaPolarAngle = 2130969159;

    public static final int deltaPolarRadius = 2130969160;

    public static final int deriveConstraintsFrom = 2130969161;

    public static final int descriptionImageMargin = 2130969162;

    public static final int descriptionImageMarginBottom = 2130969163;

    public static final int descriptionImageMarginEnd = 2130969164;

    public static final int descriptionImageMarginStart = 2130969165;

    public static final int descriptionImageMarginTop = 2130969166;

    public static final int descriptionMarginHorizontal = 2130969167;

    public static final int descriptionMarginTop = 2130969168;

    public static final int descriptionText = 2130969169;

    public static final int descriptionTextAppearance = 2130969170;

    public static final int descriptionTextColor = 2130969171;

    /**
     * A separate attribute from descriptionText two declarations up: the underscored spelling has
     * its own value, 2130969172, against descriptionText's 2130969169. title_Text and titleText
     * near the end of the table pair the same way, at 2130970667 and 2130970662.
     */
    public static final int description_Text = 2130969172;

    public static final int dialogCancelIcon = 2130969174;

    public static final int dialogCancelIconColor = 2130969175;

    public static final int dialogCancelIconContentDescription = 2130969176;

    public static final int dialogCancelIconSize = 2130969177;

    public static final int dialogCornerRadius = 2130969178;

    public static final int dialogDatePickerTheme = 2130969179;

    public static final int dialogDescriptionHorizontalMargin = 2130969180;

    public static final int dialogDescriptionTextAppearance = 2130969181;

    public static final int dialogDescriptionTopMargin = 2130969182;

    public static final int dialogDividerColor = 2130969183;

    public static final int dialogDividerMargin = 2130969184;

    public static final int dialogDividerMarginBottom = 2130969185;

    public static final int dialogDividerMarginHorizontal = 2130969186;

    public static final int dialogDividerSize = 2130969187;

    public static final int dialogEditTextBackground = 2130969188;

    public static final int dialogListGridItemStateListColor = 2130969189;

    public static final int dialogListGridItemStyle = 2130969190;

    public static final int dialogListGridItemTextAppearance = 2130969191;

    public static final int dialogListItemRadioButtonSecondaryStyle = 2130969192;

    public static final int dialogListItemRadioButtonStyle = 2130969193;

    /**
     * Read through R.attr, between dialogListItemRadioButtonStyle (2130969193) and
     * dialogListItemStyle (2130969195). subViewListItemSelectedIcon further down is the literal
     * 2130970404, so the dialog and sub-view forms of this icon attribute do not share a source of
     * numbers.
     */
    public static final int dialogListItemSelectedIcon = com.valdetia.passenger.R.attr.dialogListItemSelectedIcon;

    public static final int dialogListItemStyle = 2130969195;

    public static final int dialogListItemTextAppearance = 2130969196;

    public static final int dialogNegativeButtonMargin = 2130969197;

    public static final int dialogNegativeButtonWeight = 2130969198;

    public static final int dialogPositiveButtonWeight = 2130969199;

    public static final int dialogPreferredPadding = 2130969200;

    public static final int dialogSearchInputBackground = 2130969201;

    public static final int dialogSearchInputHintColor = 2130969202;

    public static final int dialogSearchInputTextAppearance = 2130969203;

    public static final int dialogTheme = 2130969204;

    public static final int dialogTitleBaseMargin = 2130969205;

    public static final int dialogTitleEndMargin = 2130969206;

    public static final int dialogTitleIconSize = 2130969207;

    public static final int dialogTitleTextAppearance = 2130969208;

    public static final int direction = 2130969209;

    public static final int disabledButtonOutlineColor = 2130969210;

    public static final int disabledButtonOutlineWidth = 2130969211;

    public static final int disabledButtonTextColor = 2130969212;

    public static final int disabledButtonTint = 2130969213;

    public static final int disabledDialogButtonTextColor = 2130969214;

    public static final int disabledDialogButtonTint = 2130969215;

    public static final int displayOptions = 2130969216;

    public static final int divider = 2130969217;

    public static final int dividerColor = 2130969218;

    public static final int dividerHorizontal = 2130969219;

    public static final int dividerPadding = 2130969220;

    public static final int dividerSizeLarge = 2130969221;

    public static final int dividerSizeMedium = 2130969222;

    /**
     * Only the Small step of the dividerSize scale reads R.attr; Large, Medium and XLarge are the
     * literals 2130969221, 2130969222 and 2130969224, so the scale cannot be rebuilt by arithmetic
     * on one base id.
     */
    public static final int dividerSizeSmall = com.valdetia.passenger.R.attr.dividerSizeSmall;

    public static final int dividerSizeXLarge = 2130969224;

    public static final int dividerVertical = 2130969225;

    public static final int dragDirection = 2130969226;

    public static final int dragScale = 2130969227;

    public static final int dragThreshold = 2130969228;

    public static final int drawPath = 2130969229;

    public static final int drawableBottomCompat = 2130969230;

    public static final int drawableBottomEnd = 2130969231;

    public static final int drawableBottomEndMargin = 2130969232;

    public static final int drawableBottomEndMarginBottom = 2130969233;

    public static final int drawableBottomEndMarginEnd = 2130969234;

    public static final int drawableBottomEndPadding = 2130969235;

    public static final int drawableBottomEndPaddingBottom = 2130969236;

    public static final int drawableBottomEndPaddingEnd = 2130969237;

    public static final int drawableBottomStart = 2130969238;

    public static final int drawableBottomStartMargin = 2130969239;

    public static final int drawableBottomStartMarginBottom = 2130969240;

    public static final int drawableBottomStartMarginStart = 2130969241;

    public static final int drawableBottomStartPadding = 2130969242;

    public static final int drawableBottomStartPaddingBottom = 2130969243;

    public static final int drawableBottomStartPaddingStart = 2130969244;

    public static final int drawableEndCompat = 2130969245;

    public static final int drawableLeftCompat = 2130969246;

    public static final int drawableMargin = 2130969247;

    public static final int drawablePadding = 2130969248;

    public static final int drawableRightCompat = 2130969249;

    public static final int drawableSize = 2130969250;

    public static final int drawableStartCompat = 2130969251;

    public static final int drawableTint = 2130969252;

    public static final int drawableTintMode = 2130969253;

    public static final int drawableTopCompat = 2130969254;

    public static final int drawableTopEnd = 2130969255;

    public static final int drawableTopEndMargin = 2130969256;

    public static final int drawableTopEndMarginEnd = 2130969257;

    public static final int drawableTopEndMarginTop = 2130969258;

    public static final int drawableTopEndPadding = 2130969259;

    public static final int drawableTopEndPaddingEnd = 2130969260;

    public static final int drawableTopEndPaddingTop = 2130969261;

    public static final int drawableTopStart = 2130969262;

    public static final int drawableTopStartMargin = 2130969263;

    public static final int drawableTopStartMarginStart = 2130969264;

    public static final int drawableTopStartMarginTop = 2130969265;

    public static final int drawableTopStartPadding = 2130969266;

    public static final int drawableTopStartPaddingStart = 2130969267;

    public static final int drawableTopStartPaddingTop = 2130969268;

    public static final int drawerArrowStyle = 2130969269;

    public static final int dropDownListViewStyle = 2130969271;

    public static final int dropdownListPreferredItemHeight = 2130969272;

    public static final int duration = 2130969273;

    public static final int editTextBackground = 2130969274;

    public static final int editTextColor = 2130969275;

    public static final int editTextStyle = 2130969276;

    public static final int elevation = 2130969277;

    public static final int elevation2XLarge = 2130969278;

    public static final int elevationLarge = 2130969279;

    public static final int elevationMedium = 2130969280;

    public static final int elevationOverlayColor = 2130969281;

    public static final int elevationOverlayEnabled = 2130969282;

    /**
     * Read through R.attr. The other elevation steps (2XLarge, Large, Medium, Tiny, XLarge,
     * XSmall) are literals between 2130969278 and 2130969286, with elevationOverlayColor and
     * elevationOverlayEnabled placed among them by name.
     */
    public static final int elevationSmall = com.valdetia.passenger.R.attr.elevationSmall;

    public static final int elevationTiny = 2130969284;

    public static final int elevationXLarge = 2130969285;

    public static final int elevationXSmall = 2130969286;

    public static final int emojiCompatEnabled = 2130969287;

    /**
     * Read from R.attr, whereas ratingBarStyle, ratingBarStyleIndicator, ratingBarStyleSmall
     * (2130970071 to 2130970073) and starRatingBarStyle (2130970309) are literals, so this
     * rating-bar style follows the resource table while those do not.
     */
    public static final int emojiRatingBarStyle = com.valdetia.passenger.R.attr.emojiRatingBarStyle;

    public static final int emphasisDisabledAlpha = 2130969289;

    public static final int emphasisDisabledLowAlpha = 2130969290;

    public static final int emphasisHighAlpha = 2130969291;

    public static final int emphasisLowAlpha = 2130969292;

    public static final int emphasisMediumAlpha = 2130969293;

    public static final int enableEdgeToEdge = 2130969294;

    public static final int endIcon = 2130969295;

    public static final int endIconBackground = 2130969296;

    public static final int endIconCheckable = 2130969297;

    public static final int endIconContentDescription = 2130969298;

    public static final int endIconDrawable = 2130969299;

    public static final int endIconMode = 2130969300;

    public static final int endIconTint = 2130969301;

    public static final int endIconTintMode = 2130969302;

    public static final int enforceMaterialTheme = 2130969303;

    public static final int enforceTextAppearance = 2130969304;

    public static final int ensureMinTouchTargetSize = 2130969305;

    public static final int errorButtonOutlineColor = 2130969307;

    public static final int errorButtonOutlineWidth = 2130969308;

    public static final int errorButtonTextColor = 2130969309;

    public static final int errorButtonTint = 2130969310;

    public static final int errorContentDescription = 2130969311;

    public static final int errorDialogButtonOutlineColor = 2130969312;

    public static final int errorDialogButtonOutlineWidth = 2130969313;

    public static final int errorDialogButtonTextColor = 2130969314;

    public static final int errorDialogButtonTint = 2130969315;

    public static final int errorEnabled = 2130969316;

    public static final int errorIconDrawable = 2130969317;

    public static final int errorIconTint = 2130969318;

    public static final int errorIconTintMode = 2130969319;

    public static final int errorTextAppearance = 2130969320;

    public static final int errorTextColor = 2130969321;

    public static final int expandActivityOverflowButtonDrawable = 2130969323;

    public static final int expanded = 2130969324;

    public static final int expandedHintEnabled = 2130969325;

    public static final int expandedTitleGravity = 2130969326;

    public static final int expandedTitleMargin = 2130969327;

    public static final int expandedTitleMarginBottom = 2130969328;

    public static final int expandedTitleMarginEnd = 2130969329;

    public static final int expandedTitleMarginStart = 2130969330;

    public static final int expandedTitleMarginTop = 2130969331;

    public static final int expandedTitleTextAppearance = 2130969332;

    public static final int extendMotionSpec = 2130969333;

    public static final int extendedFloatingActionButtonStyle = 2130969334;

    public static final int extraMultilineHeightEnabled = 2130969335;

    public static final int fabAlignmentMode = 2130969336;

    public static final int fabAnimationMode = 2130969337;

    public static final int fabBackgroundTint = 2130969338;

    public static final int fabCradleMargin = 2130969339;

    public static final int fabCradleRoundedCornerRadius = 2130969340;

    public static final int fabCradleVerticalOffset = 2130969341;

    public static final int fabCustomSize = 2130969342;

    public static final int fabIcon = 2130969343;

    public static final int fabIconTint = 2130969344;

    public static final int fabSize = 2130969345;

    public static final int fastScrollEnabled = 2130969346;

    public static final int fastScrollHorizontalThumbDrawable = 2130969347;

    public static final int fastScrollHorizontalTrackDrawable = 2130969348;

    public static final int fastScrollVerticalThumbDrawable = 2130969349;

    public static final int fastScrollVerticalTrackDrawable = 2130969350;

    public static final int fillingAlpha = 2130969351;

    public static final int fillingColor = 2130969352;

    public static final int fillingDirection = 2130969353;

    public static final int fillingDuration = 2130969354;

    /**
     * The literals skip from fillingDuration at 2130969354 to 2130969357 here, leaving 2130969355
     * and 2130969356 without a name in this table.
     */
    public static final int firstBaselineToTopHeight = 2130969357;

    public static final int floatButtonRoundCornerRadius = 2130969358;

    public static final int floatButtonSizeLarge = 2130969359;

    public static final int floatButtonSizeMedium = 2130969360;

    public static final int floatButtonSizeSmall = 2130969361;

    public static final int floatButtonSizeTiny = 2130969362;

    public static final int floatButtonSizeXLarge = 2130969363;

    public static final int floatButtonStyle = 2130969364;

    public static final int floatButtonStyleAlert = 2130969365;

    public static final int floatButtonStyleBorderless = 2130969366;

    public static final int floatButtonStyleBorderlessAlert = 2130969367;

    public static final int floatButtonStyleBorderlessNeutral = 2130969368;

    public static final int floatButtonStyleBorderlessSecondary = 2130969369;

    public static final int floatButtonStyleBorderlessSecondaryVariant = 2130969370;

    public static final int floatButtonStyleBorderlessTertiary = 2130969371;

    public static final int floatButtonStyleNeutral = 2130969372;

    public static final int floatButtonStyleNeutralVariant = 2130969373;

    public static final int floatButtonStyleOutlined = 2130969374;

    public static final int floatButtonStyleOutlinedAlert = 2130969375;

    public static final int floatButtonStyleOutlinedNeutral = 2130969376;

    public static final int floatButtonStyleOutlinedSecondary = 2130969377;

    public static final int floatButtonStyleOutlinedSecondaryVariant = 2130969378;

    public static final int floatButtonStyleOutlinedTertiary = 2130969379;

    public static final int floatButtonStyleSecondary = 2130969380;

    public static final int floatButtonStyleSecondaryVariant = 2130969381;

    public static final int floatButtonStyleTertiary = 2130969382;

    public static final int floatingActionButtonStyle = 2130969383;

    public static final int flow_firstHorizontalBias = 2130969384;

    public static final int flow_firstHorizontalStyle = 2130969385;

    public static final int flow_firstVerticalBias = 2130969386;

    public static final int flow_firstVerticalStyle = 2130969387;

    public static final int flow_horizontalAlign = 2130969388;

    public static final int flow_horizontalBias = 2130969389;

    public static final int flow_horizontalGap = 2130969390;

    public static final int flow_horizontalStyle = 2130969391;

    public static final int flow_lastHorizontalBias = 2130969392;

    public static final int flow_lastHorizontalStyle = 2130969393;

    public static final int flow_lastVerticalBias = 2130969394;

    public static final int flow_lastVerticalStyle = 2130969395;

    public static final int flow_maxElementsWrap = 2130969396;

    public static final int flow_padding = 2130969397;

    public static final int flow_verticalAlign = 2130969398;

    public static final int flow_verticalBias = 2130969399;

    public static final int flow_verticalGap = 2130969400;

    public static final int flow_verticalStyle = 2130969401;

    public static final int flow_wrapMode = 2130969402;

    public static final int font = 2130969403;

    public static final int fontFamily = 2130969404;

    public static final int fontProviderAuthority = 2130969405;

    public static final int fontProviderCerts = 2130969406;

    public static final int fontProviderFetchStrategy = 2130969407;

    public static final int fontProviderFetchTimeout = 2130969408;

    public static final int fontProviderPackage = 2130969409;

    public static final int fontProviderQuery = 2130969410;

    public static final int fontProviderSystemFontFamily = 2130969411;

    public static final int fontStyle = 2130969412;

    public static final int fontVariationSettings = 2130969413;

    public static final int fontWeight = 2130969414;

    public static final int forceApplySystemWindowInsetTop = 2130969415;

    public static final int foregroundInsidePadding = 2130969416;

    public static final int framePosition = 2130969417;

    public static final int gapBetweenBars = 2130969418;

    public static final int gestureInsetBottomIgnored = 2130969419;

    public static final int goIcon = 2130969420;

    public static final int haloColor = 2130969422;

    public static final int haloRadius = 2130969423;

    public static final int headerButtonHeight = 2130969424;

    public static final int headerButtonText = 2130969425;

    public static final int headerLayout = 2130969426;

    public static final int headerSquareColor = 2130969427;

    public static final int headerSubtitle = 2130969428;

    public static final int headerTitle = 2130969429;

    public static final int headerType = 2130969430;

    public static final int height = 2130969431;

    public static final int helperText = 2130969432;

    public static final int helperTextEnabled = 2130969433;

    public static final int helperTextTextAppearance = 2130969434;

    public static final int helperTextTextColor = 2130969435;

    public static final int hideAnimationBehavior = 2130969436;

    public static final int hideMotionSpec = 2130969437;

    public static final int hideOnContentScroll = 2130969438;

    public static final int hideOnScroll = 2130969439;

    public static final int hint = 2130969440;

    public static final int hintAnimationEnabled = 2130969441;

    public static final int hintEnabled = 2130969442;

    public static final int hintTextAppearance = 2130969443;

    public static final int hintTextColor = 2130969444;

    public static final int homeAsUpIndicator = 2130969445;

    public static final int homeLayout = 2130969446;

    public static final int horizontalOffset = 2130969447;

    public static final int hoveredFocusedTranslationZ = 2130969448;

    public static final int icon = 2130969449;

    public static final int iconBackground = 2130969450;

    public static final int iconCellAlternativeMediumCellMinHeight = 2130969451;

    public static final int iconCellBackground = 2130969452;

    public static final int iconCellCaption = 2130969453;

    public static final int iconCellCaptionColor = 2130969454;

    public static final int iconCellCaptionMaxLines = 2130969455;

    public static final int iconCellCaptionPaddingBottom = 2130969456;

    public static final int iconCellCaptionPaddingTop = 2130969457;

    public static final int iconCellCaptionTextAppearance = 2130969458;

    public static final int iconCellDividerColor = 2130969459;

    public static final int iconCellDividerVisibility = 2130969460;

    public static final int iconCellLargeCellMinHeight = 2130969461;

    public static final int iconCellMainIcon = 2130969462;

    public static final int iconCellMainIconTint = 2130969463;

    public static final int iconCellMediumCellMinHeight = 2130969464;

    public static final int iconCellOptionalIcon = 2130969465;

    public static final int iconCellOptionalIconTint = 2130969466;

    public static final int iconCellOverLine = 2130969467;

    public static final int iconCellOverLineColor = 2130969468;

    public static final int iconCellOverLineMaxLines = 2130969469;

    public static final int iconCellOverLineTextAppearance = 2130969470;

    public static final int iconCellSecondaryIcon = 2130969471;

    public static final int iconCellSecondaryIconTint = 2130969472;

    public static final int iconCellSize = 2130969473;

    public static final int iconCellSmallCellMinHeight = 2130969474;

    /**
     * Of the iconCell-prefixed fields only this style entry reads R.attr; every other iconCell
     * field is a literal between 2130969451 and 2130969483, and that run steps from
     * iconCellSmallCellMinHeight (2130969474) to iconCellSubtitle (2130969476) across this field.
     */
    public static final int iconCellStyle = com.valdetia.passenger.R.attr.iconCellStyle;

    public static final int iconCellSubtitle = 2130969476;

    public static final int iconCellSubtitleColor = 2130969477;

    public static final int iconCellSubtitleMaxLines = 2130969478;

    public static final int iconCellTitle = 2130969479;

    public static final int iconCellTitleColor = 2130969480;

    public static final int iconCellTitleMaxLines = 2130969481;

    public static final int iconCellTitleTextAppearance = 2130969482;

    public static final int iconCellType = 2130969483;

    public static final int iconEndPadding = 2130969484;

    public static final int iconGravity = 2130969485;

    public static final int iconPadding = 2130969486;

    public static final int iconRating1 = 2130969487;

    public static final int iconRating2 = 2130969488;

    public static final int iconRating3 = 2130969489;

    public static final int iconRating4 = 2130969490;

    public static final int iconRating5 = 2130969491;

    public static final int iconSize = 2130969492;

    /**
     * One of three iconSize steps read through R.attr, with iconSizeSmall and iconSizeXSmall. The
     * other steps, 2XSmall through 5XLarge plus Large, Medium, Tiny and XLarge, are literals, so a
     * table keyed by these sizes should hold the fields themselves rather than numbers copied from
     * here.
     */
    public static final int iconSize2XLarge = com.valdetia.passenger.R.attr.iconSize2XLarge;

    public static final int iconSize2XSmall = 2130969494;

    public static final int iconSize3XLarge = 2130969495;

    public static final int iconSize3XSmall = 2130969496;

    public static final int iconSize4XLarge = 2130969497;

    public static final int iconSize5XLarge = 2130969498;

    public static final int iconSizeLarge = 2130969499;

    public static final int iconSizeMedium = 2130969500;

    /**
     * Read through R.attr, between the literals iconSizeMedium (2130969500) and iconSizeTiny
     * (2130969502).
     */
    public static final int iconSizeSmall = com.valdetia.passenger.R.attr.iconSizeSmall;

    public static final int iconSizeTiny = 2130969502;

    public static final int iconSizeXLarge = 2130969503;

    /**
     * Last of the three iconSize steps bound to R.attr; the literal run resumes after it with
     * iconStartPadding at 2130969505, two above iconSizeXLarge's 2130969503.
     */
    public static final int iconSizeXSmall = com.valdetia.passenger.R.attr.iconSizeXSmall;

    public static final int iconStartPadding = 2130969505;

    public static final int iconThumb = 2130969506;

    public static final int iconTint = 2130969507;

    public static final int iconTintColor = 2130969508;

    public static final int iconTintMode = 2130969509;

    public static final int iconVisible = 2130969510;

    public static final int iconifiedByDefault = 2130969511;

    public static final int imageBackground = 2130969514;

    /**
     * Read through R.attr, as is badgedImageButtonStyle earlier, so both image-button style names
     * follow the resource table, while the neighbouring imageBackground (2130969514) and
     * imageHeight (2130969516) stay fixed.
     */
    public static final int imageButtonStyle = com.valdetia.passenger.R.attr.imageButtonStyle;

    public static final int imageHeight = 2130969516;

    public static final int inactiveBackgroundColor = 2130969517;

    public static final int indeterminate = 2130969518;

    public static final int indeterminateAnimationType = 2130969519;

    public static final int indeterminateProgressStyle = 2130969520;

    public static final int indicatorBackground = 2130969521;

    public static final int indicatorColor = 2130969522;

    public static final int indicatorDirectionCircular = 2130969523;

    public static final int indicatorDirectionLinear = 2130969524;

    public static final int indicatorInset = 2130969525;

    public static final int indicatorItemBackground = 2130969526;

    public static final int indicatorItemMargin = 2130969527;

    public static final int indicatorItemSize = 2130969528;

    public static final int indicatorMode = 2130969529;

    public static final int indicatorPadding = 2130969530;

    public static final int indicatorSize = 2130969531;

    public static final int indicatorSizeMedium = 2130969532;

    public static final int indicatorSizeSmall = 2130969533;

    public static final int indicatorSizeTiny = 2130969534;

    public static final int indicatorViewNeutralStyle = 2130969535;

    public static final int indicatorViewSecondaryStyle = 2130969536;

    public static final int indicatorViewStyle = 2130969537;

    public static final int info = 2130969538;

    public static final int infoBackground = 2130969539;

    public static final int infoTextAppearance = 2130969540;

    public static final int infoTextColor = 2130969541;

    public static final int informationTextColor = 2130969542;

    public static final int information_text = 2130969543;

    public static final int initialActivityCount = 2130969544;

    public static final int initialPassedDuration = 2130969545;

    public static final int insetForeground = 2130969546;

    public static final int isChecked = 2130969547;

    public static final int isLightTheme = 2130969548;

    public static final int isMaterialTheme = 2130969549;

    public static final int isRoundDash = 2130969550;

    public static final int itemBackground = 2130969551;

    public static final int itemFillColor = 2130969552;

    public static final int itemHasCaption = 2130969553;

    public static final int itemHorizontalPadding = 2130969554;

    public static final int itemHorizontalTranslationEnabled = 2130969555;

    public static final int itemIcon = 2130969556;

    public static final int itemIconPadding = 2130969557;

    public static final int itemIconSize = 2130969558;

    public static final int itemIconTint = 2130969559;

    public static final int itemLabel = 2130969560;

    public static final int itemMaxLines = 2130969561;

    public static final int itemPadding = 2130969562;

    public static final int itemRadius = 2130969563;

    public static final int itemRippleColor = 2130969564;

    public static final int itemShapeAppearance = 2130969565;

    public static final int itemShapeAppearanceOverlay = 2130969566;

    public static final int itemShapeFillColor = 2130969567;

    public static final int itemShapeInsetBottom = 2130969568;

    public static final int itemShapeInsetEnd = 2130969569;

    public static final int itemShapeInsetStart = 2130969570;

    public static final int itemShapeInsetTop = 2130969571;

    public static final int itemSpacing = 2130969572;

    public static final int itemStroke = 2130969573;

    public static final int itemStrokeColor = 2130969574;

    public static final int itemStrokeWidth = 2130969575;

    public static final int itemTextAppearance = 2130969576;

    public static final int itemTextAppearanceActive = 2130969577;

    public static final int itemTextAppearanceInactive = 2130969578;

    public static final int itemTextColor = 2130969579;

    public static final int itemUnselectedColor = 2130969580;

    public static final int keyPositionType = 2130969581;

    public static final int keyboardIcon = 2130969582;

    public static final int keylines = 2130969583;

    public static final int lStar = 2130969584;

    public static final int label = 2130969585;

    public static final int labelBehavior = 2130969586;

    public static final int labelStyle = 2130969587;

    public static final int labelTextAppearance = 2130969588;

    public static final int labelTextColor = 2130969589;

    public static final int labelVisibilityMode = 2130969590;

    public static final int lastBaselineToBottomHeight = 2130969591;

    /**
     * Five numbers, 2130969592 to 2130969596, lie between lastBaselineToBottomHeight and this
     * field without a literal name here; the layout and layout_ names that follow then climb one
     * by one.
     */
    public static final int layout = 2130969597;

    public static final int layoutDescription = 2130969598;

    public static final int layoutDuringTransition = 2130969599;

    public static final int layoutManager = 2130969600;

    public static final int layout_anchor = 2130969601;

    public static final int layout_anchorGravity = 2130969602;

    public static final int layout_behavior = 2130969603;

    public static final int layout_collapseMode = 2130969604;

    public static final int layout_collapseParallaxMultiplier = 2130969605;

    public static final int layout_constrainedHeight = 2130969606;

    public static final int layout_constrainedWidth = 2130969607;

    public static final int layout_constraintBaseline_creator = 2130969608;

    public static final int layout_constraintBaseline_toBaselineOf = 2130969609;

    public static final int layout_constraintBottom_creator = 2130969610;

    public static final int layout_constraintBottom_toBottomOf = 2130969611;

    public static final int layout_constraintBottom_toTopOf = 2130969612;

    public static final int layout_constraintCircle = 2130969613;

    public static final int layout_constraintCircleAngle = 2130969614;

    public static final int layout_constraintCircleRadius = 2130969615;

    public static final int layout_constraintDimensionRatio = 2130969616;

    public static final int layout_constraintEnd_toEndOf = 2130969617;

    public static final int layout_constraintEnd_toStartOf = 2130969618;

    public static final int layout_constraintGuide_begin = 2130969619;

    public static final int layout_constraintGuide_end = 2130969620;

    public static final int layout_constraintGuide_percent = 2130969621;

    public static final int layout_constraintHeight_default = 2130969622;

    public static final int layout_constraintHeight_max = 2130969623;

    public static final int layout_constraintHeight_min = 2130969624;

    public static final int layout_constraintHeight_percent = 2130969625;

    public static final int layout_constraintHorizontal_bias = 2130969626;

    public static final int layout_constraintHorizontal_chainStyle = 2130969627;

    public static final int layout_constraintHorizontal_weight = 2130969628;

    public static final int layout_constraintLeft_creator = 2130969629;

    public static final int layout_constraintLeft_toLeftOf = 2130969630;

    public static final int layout_constraintLeft_toRightOf = 2130969631;

    public static final int layout_constraintRight_creator = 2130969632;

    public static final int layout_constraintRight_toLeftOf = 2130969633;

    public static final int layout_constraintRight_toRightOf = 2130969634;

    public static final int layout_constraintStart_toEndOf = 2130969635;

    public static final int layout_constraintStart_toStartOf = 2130969636;

    public static final int layout_constraintTag = 2130969637;

    public static final int layout_constraintTop_creator = 2130969638;

    public static final int layout_constraintTop_toBottomOf = 2130969639;

    public static final int layout_constraintTop_toTopOf = 2130969640;

    public static final int layout_constraintVertical_bias = 2130969641;

    public static final int layout_constraintVertical_chainStyle = 2130969642;

    public static final int layout_constraintVertical_weight = 2130969643;

    public static final int layout_constraintWidth_default = 2130969644;

    public static final int layout_constraintWidth_max = 2130969645;

    public static final int layout_constraintWidth_min = 2130969646;

    public static final int layout_constraintWidth_percent = 2130969647;

    public static final int layout_dodgeInsetEdges = 2130969648;

    public static final int layout_editor_absoluteX = 2130969649;

    public static final int layout_editor_absoluteY = 2130969650;

    public static final int layout_goneMarginBottom = 2130969651;

    public static final int layout_goneMarginEnd = 2130969652;

    public static final int layout_goneMarginLeft = 2130969653;

    public static final int layout_goneMarginRight = 2130969654;

    public static final int layout_goneMarginStart = 2130969655;

    public static final int layout_goneMarginTop = 2130969656;

    public static final int layout_insetEdge = 2130969657;

    public static final int layout_keyline = 2130969658;

    public static final int layout_optimizationLevel = 2130969659;

    public static final int layout_scrollFlags = 2130969660;

    public static final int layout_scrollInterpolator = 2130969661;

    public static final int liftOnScroll = 2130969662;

    public static final int liftOnScrollTargetViewId = 2130969663;

    public static final int limitBoundsTo = 2130969664;

    public static final int lineHeight = 2130969665;

    public static final int lineSpacing = 2130969666;

    /**
     * Read from R.attr, while the similarly named linearProgressIndicatorStyle right after it is
     * the literal 2130969668; the two are separate attributes with separate ids, and only this one
     * follows the resource table.
     */
    public static final int linearProgressBarStyle = com.valdetia.passenger.R.attr.linearProgressBarStyle;

    public static final int linearProgressIndicatorStyle = 2130969668;

    public static final int listChoiceBackgroundIndicator = 2130969669;

    public static final int listChoiceIndicatorMultipleAnimated = 2130969670;

    public static final int listChoiceIndicatorSingleAnimated = 2130969671;

    public static final int listDividerAlertDialog = 2130969672;

    public static final int listItemLayout = 2130969673;

    public static final int listLayout = 2130969674;

    public static final int listMenuViewStyle = 2130969675;

    public static final int listPopupWindowStyle = 2130969676;

    public static final int listPreferredItemHeight = 2130969677;

    public static final int listPreferredItemHeightLarge = 2130969678;

    public static final int listPreferredItemHeightSmall = 2130969679;

    public static final int listPreferredItemPaddingEnd = 2130969680;

    public static final int listPreferredItemPaddingLeft = 2130969681;

    public static final int listPreferredItemPaddingRight = 2130969682;

    public static final int listPreferredItemPaddingStart = 2130969683;

    /**
     * Skips 2130969684 after listPreferredItemPaddingStart at 2130969683; loadingRes starts a
     * short run that ends with logoDescription at 2130969688.
     */
    public static final int loadingRes = 2130969685;

    public static final int loadingTintColor = 2130969686;

    public static final int logo = 2130969687;

    public static final int logoDescription = 2130969688;

    /**
     * After logoDescription at 2130969688 the literals jump straight to 2130969824, so the 135
     * numbers in between have no literal name in this class; a lookup that assumes near-contiguous
     * ids would go badly wrong across this step.
     */
    public static final int margin = 2130969824;

    public static final int marginBottom = 2130969825;

    public static final int marginEnd = 2130969826;

    public static final int marginHorizontal = 2130969827;

    public static final int marginStart = 2130969828;

    public static final int marginTop = 2130969829;

    public static final int marginVertical = 2130969830;

    public static final int materialAlertDialogBodyTextStyle = 2130969831;

    public static final int materialAlertDialogTheme = 2130969832;

    public static final int materialAlertDialogTitleIconStyle = 2130969833;

    public static final int materialAlertDialogTitlePanelStyle = 2130969834;

    public static final int materialAlertDialogTitleTextStyle = 2130969835;

    public static final int materialButtonOutlinedStyle = 2130969836;

    public static final int materialButtonStyle = 2130969837;

    public static final int materialButtonStyleAlert = 2130969838;

    public static final int materialButtonStyleNeutral = 2130969839;

    public static final int materialButtonStylePrimaryVariant = 2130969840;

    public static final int materialButtonStyleSecondary = 2130969841;

    public static final int materialButtonStyleSecondaryVariant = 2130969842;

    public static final int materialButtonStyleTertiary = 2130969843;

    public static final int materialButtonToggleGroupStyle = 2130969844;

    public static final int materialCalendarDay = 2130969845;

    public static final int materialCalendarFullscreenTheme = 2130969846;

    public static final int materialCalendarHeaderCancelButton = 2130969847;

    public static final int materialCalendarHeaderConfirmButton = 2130969848;

    public static final int materialCalendarHeaderDivider = 2130969849;

    public static final int materialCalendarHeaderLayout = 2130969850;

    public static final int materialCalendarHeaderSelection = 2130969851;

    public static final int materialCalendarHeaderTitle = 2130969852;

    public static final int materialCalendarHeaderToggleButton = 2130969853;

    public static final int materialCalendarMonth = 2130969854;

    public static final int materialCalendarMonthNavigationButton = 2130969855;

    public static final int materialCalendarStyle = 2130969856;

    public static final int materialCalendarTheme = 2130969857;

    public static final int materialCalendarYearNavigationButton = 2130969858;

    public static final int materialCardViewStyle = 2130969859;

    public static final int materialCircleRadius = 2130969860;

    public static final int materialClockStyle = 2130969861;

    public static final int materialThemeOverlay = 2130969862;

    public static final int materialTimePickerStyle = 2130969863;

    public static final int materialTimePickerTheme = 2130969864;

    public static final int maxAcceleration = 2130969865;

    public static final int maxActionInlineWidth = 2130969866;

    public static final int maxButtonHeight = 2130969867;

    public static final int maxCharacterCount = 2130969868;

    public static final int maxHeight = 2130969869;

    public static final int maxImageSize = 2130969870;

    public static final int maxLines = 2130969871;

    public static final int maxVelocity = 2130969872;

    public static final int maxWidth = 2130969873;

    public static final int measureWithLargestChild = 2130969874;

    public static final int menu = 2130969875;

    public static final int menuGravity = 2130969876;

    public static final int minHeight = 2130969878;

    public static final int minHideDelay = 2130969879;

    public static final int minSeparation = 2130969880;

    public static final int minTouchTargetSize = 2130969881;

    public static final int minWidth = 2130969882;

    public static final int mock_diagonalsColor = 2130969883;

    public static final int mock_label = 2130969884;

    public static final int mock_labelBackgroundColor = 2130969885;

    public static final int mock_labelColor = 2130969886;

    public static final int mock_showDiagonals = 2130969887;

    public static final int mock_showLabel = 2130969888;

    public static final int motionDebug = 2130969889;

    public static final int motionDurationLong1 = 2130969890;

    public static final int motionDurationLong2 = 2130969891;

    public static final int motionDurationMedium1 = 2130969892;

    public static final int motionDurationMedium2 = 2130969893;

    public static final int motionDurationShort1 = 2130969894;

    public static final int motionDurationShort2 = 2130969895;

    public static final int motionEasingAccelerated = 2130969896;

    public static final int motionEasingDecelerated = 2130969897;

    public static final int motionEasingEmphasized = 2130969898;

    public static final int motionEasingLinear = 2130969899;

    public static final int motionEasingStandard = 2130969900;

    public static final int motionInterpolator = 2130969901;

    public static final int motionPath = 2130969902;

    public static final int motionPathRotate = 2130969903;

    public static final int motionProgress = 2130969904;

    public static final int motionStagger = 2130969905;

    public static final int motionTarget = 2130969906;

    public static final int motion_postLayoutCollision = 2130969907;

    public static final int motion_triggerOnCollision = 2130969908;

    public static final int moveWhenScrollAtTop = 2130969909;

    public static final int multiChoiceItemLayout = 2130969910;

    public static final int multiDigitPaddingHorizontal = 2130969911;

    public static final int multilineTitleTextAppearance = 2130969912;

    public static final int navigationContentDescription = 2130969914;

    public static final int navigationIcon = 2130969915;

    public static final int navigationIconBackground = 2130969916;

    public static final int navigationIconTint = 2130969917;

    public static final int navigationMode = 2130969918;

    public static final int navigationRailStyle = 2130969919;

    public static final int navigationViewStyle = 2130969920;

    public static final int negativeButtonHorizontalWeight = 2130969921;

    public static final int negativeButtonMargin = 2130969922;

    public static final int negativeButtonWeight = 2130969923;

    public static final int negativeItemSelectedColor = 2130969924;

    public static final int nestedScrollFlags = 2130969925;

    public static final int nestedScrollViewStyle = 2130969926;

    public static final int nestedScrollable = 2130969927;

    public static final int normalButtonOutlineColor = 2130969928;

    public static final int normalButtonOutlineWidth = 2130969929;

    public static final int normalButtonTextColor = 2130969930;

    public static final int normalButtonTint = 2130969931;

    public static final int normalDialogButtonOutlineColor = 2130969932;

    public static final int normalDialogButtonOutlineWidth = 2130969933;

    public static final int normalDialogButtonTextColor = 2130969934;

    public static final int normalDialogButtonTint = 2130969935;

    public static final int number = 2130969937;

    public static final int numericModifiers = 2130969938;

    public static final int onCross = 2130969939;

    public static final int onHide = 2130969940;

    public static final int onNegativeCross = 2130969941;

    public static final int onPositiveCross = 2130969942;

    public static final int onShow = 2130969943;

    public static final int onTouchUp = 2130969944;

    public static final int onlyHandleClickListener = 2130969945;

    public static final int outlinedDialogButtonBackgroundTint = 2130969946;

    public static final int overlapAnchor = 2130969947;

    public static final int overlay = 2130969948;

    public static final int padding = 2130969949;

    public static final int paddingBottom = 2130969950;

    public static final int paddingBottomNoButtons = 2130969951;

    public static final int paddingBottomSystemWindowInsets = 2130969952;

    public static final int paddingEnd = 2130969953;

    public static final int paddingHorizontal = 2130969954;

    public static final int paddingLeftSystemWindowInsets = 2130969955;

    public static final int paddingRightSystemWindowInsets = 2130969956;

    public static final int paddingStart = 2130969957;

    public static final int paddingTop = 2130969958;

    public static final int paddingTopNoTitle = 2130969959;

    public static final int paddingTopSystemWindowInsets = 2130969960;

    public static final int paddingVertical = 2130969961;

    public static final int panelBackground = 2130969962;

    public static final int panelMenuListTheme = 2130969963;

    public static final int panelMenuListWidth = 2130969964;

    public static final int passwordToggleContentDescription = 2130969965;

    public static final int passwordToggleDrawable = 2130969966;

    public static final int passwordToggleEnabled = 2130969967;

    public static final int passwordToggleTint = 2130969968;

    public static final int passwordToggleTintMode = 2130969969;

    public static final int pathMotionArc = 2130969970;

    public static final int path_percent = 2130969971;

    public static final int percentHeight = 2130969972;

    public static final int percentWidth = 2130969973;

    public static final int percentX = 2130969974;

    public static final int percentY = 2130969975;

    public static final int perpendicularPath_percent = 2130969976;

    public static final int pinAnimationType = 2130969977;

    public static final int pinBackgroundColor = 2130969978;

    public static final int pinBackgroundDrawable = 2130969979;

    public static final int pinBackgroundIsSquare = 2130969980;

    public static final int pinBottomIconDrawable = 2130969981;

    public static final int pinCharacterMask = 2130969982;

    public static final int pinCharacterSpacing = 2130969983;

    public static final int pinElevation = 2130969984;

    public static final int pinEndIconDrawable = 2130969985;

    public static final int pinIconPadding = 2130969986;

    public static final int pinLineColors = 2130969987;

    public static final int pinLineStroke = 2130969988;

    public static final int pinLineStrokeSelected = 2130969989;

    public static final int pinRepeatedHint = 2130969990;

    public static final int pinStartIconDrawable = 2130969991;

    public static final int pinTextBottomPadding = 2130969992;

    public static final int pivotAnchor = 2130969993;

    public static final int placeholderText = 2130969995;

    public static final int placeholderTextAppearance = 2130969996;

    public static final int placeholderTextColor = 2130969997;

    public static final int placeholder_emptyVisibility = 2130969998;

    public static final int plateCellDividerColor = 2130969999;

    public static final int plateCellDividerVisibility = 2130970000;

    public static final int plateCellLargeCellMinHeight = 2130970001;

    public static final int plateCellMainIcon = 2130970002;

    public static final int plateCellMainIconTint = 2130970003;

    public static final int plateCellMediumCellMinHeight = 2130970004;

    public static final int plateCellStyle = 2130970005;

    public static final int plateCellTitle = 2130970006;

    public static final int plateCellTitleColor = 2130970007;

    public static final int plateCellTitleMaxLines = 2130970008;

    public static final int plateTextColor = 2130970009;

    public static final int popupMenuBackground = 2130970015;

    public static final int popupMenuStyle = 2130970016;

    public static final int popupTheme = 2130970017;

    public static final int popupWindowStyle = 2130970018;

    public static final int positiveButtonHorizontalWeight = 2130970019;

    public static final int positiveButtonMargin = 2130970020;

    public static final int positiveButtonMarginWithNegativeButton = 2130970021;

    public static final int positiveButtonWeight = 2130970022;

    public static final int positiveItemSelectedColor = 2130970023;

    public static final int prefixText = 2130970024;

    public static final int prefixTextAppearance = 2130970025;

    public static final int prefixTextColor = 2130970026;

    public static final int preserveIconSpacing = 2130970027;

    public static final int pressedTranslationZ = 2130970028;

    public static final int primaryButtonOutlineColor = 2130970030;

    public static final int primaryButtonOutlineWidth = 2130970031;

    public static final int primaryButtonTextColor = 2130970032;

    public static final int primaryButtonTint = 2130970033;

    public static final int primaryDialogButtonOutlineColor = 2130970034;

    public static final int primaryDialogButtonOutlineWidth = 2130970035;

    public static final int primaryDialogButtonTextColor = 2130970036;

    public static final int primaryDialogButtonTint = 2130970037;

    public static final int progress = 2130970038;

    public static final int progressBarPadding = 2130970039;

    public static final int progressBarStyle = 2130970040;

    public static final int progressColor = 2130970041;

    public static final int progressCornerRadius = 2130970042;

    public static final int progressDuration = 2130970043;

    public static final int progressEndStyle = 2130970044;

    public static final int progressHeight = 2130970045;

    public static final int progressMode = 2130970046;

    public static final int progressSize = 2130970047;

    public static final int promoBarDescriptionTextAppearance = 2130970048;

    public static final int promoBarDescriptionTextColor = 2130970049;

    public static final int promoBarTitleTextAppearance = 2130970050;

    public static final int promoBarTitleTextColor = 2130970051;

    public static final int prv_backgroundColor = 2130970052;

    public static final int prv_currencyText = 2130970053;

    public static final int prv_defaultTextAppearance = 2130970054;

    public static final int prv_priceDividerText = 2130970055;

    public static final int prv_priceEnd = 2130970056;

    public static final int prv_priceStart = 2130970057;

    public static final int prv_priceTextAppearance = 2130970058;

    public static final int queryBackground = 2130970059;

    public static final int queryHint = 2130970060;

    public static final int queryPatterns = 2130970061;

    /**
     * With radioButtonStyleSecondary below, one of two consecutive R.attr reads between
     * queryPatterns (2130970061) and radius (2130970064); the dialog and sub-view radio-button
     * style fields elsewhere are literals.
     */
    public static final int radioButtonStyle = com.valdetia.passenger.R.attr.radioButtonStyle;

    /**
     * The secondary variant also reads R.attr, while checkboxStyleSecondary and
     * switchStyleSecondary are the literals 2130968943 and 2130970453, so the Secondary styles of
     * these three toggle controls do not share a source of numbers.
     */
    public static final int radioButtonStyleSecondary = com.valdetia.passenger.R.attr.radioButtonStyleSecondary;

    public static final int radius = 2130970064;

    public static final int rangeFillColor = 2130970065;

    public static final int rateAmount = 2130970066;

    public static final int rateMaxValue = 2130970067;

    public static final int rateScore = 2130970068;

    public static final int rateScoreBarChartStyle = 2130970069;

    public static final int rating = 2130970070;

    public static final int ratingBarStyle = 2130970071;

    public static final int ratingBarStyleIndicator = 2130970072;

    public static final int ratingBarStyleSmall = 2130970073;

    public static final int ratingIcon = 2130970074;

    public static final int rcpv_animateProgressValueText = 2130970075;

    public static final int rcpv_backgroundColor = 2130970076;

    public static final int rcpv_cornerRadius = 2130970077;

    public static final int rcpv_maxProgress = 2130970078;

    public static final int rcpv_progressBackgroundColor = 2130970079;

    public static final int rcpv_progressForegroundColor = 2130970080;

    public static final int rcpv_progressPadding = 2130970081;

    public static final int rcpv_progressStrokeWidth = 2130970082;

    public static final int rcpv_progressValue = 2130970083;

    public static final int rcpv_progressValueTextColor = 2130970084;

    public static final int rcpv_progressValueTextStyle = 2130970085;

    public static final int readReceiptsDeliveredIcon = 2130970086;

    public static final int readReceiptsDeliveredIconTint = 2130970087;

    public static final int readReceiptsReadIcon = 2130970088;

    public static final int readReceiptsReadIconTint = 2130970089;

    public static final int readReceiptsSentIcon = 2130970090;

    public static final int readReceiptsSentIconTint = 2130970091;

    public static final int readReceiptsStatus = 2130970092;

    public static final int receiverBubbleBackground = 2130970093;

    public static final int receiverBubbleBackgroundColor = 2130970094;

    public static final int receiverBubbleStatusIcon = 2130970095;

    public static final int receiverBubbleStatusIconTint = 2130970096;

    public static final int receiverBubbleTailPadding = 2130970097;

    public static final int receiverBubbleTextColor = 2130970098;

    public static final int receiverBubbleTimeTextColor = 2130970099;

    public static final int recyclerViewStyle = 2130970100;

    public static final int region_heightLessThan = 2130970101;

    public static final int region_heightMoreThan = 2130970102;

    public static final int region_widthLessThan = 2130970103;

    public static final int region_widthMoreThan = 2130970104;

    public static final int reverseLayout = 2130970106;

    public static final int rideRecommendAddressStyle = 2130970107;

    public static final int rideRecommendCardStyle = 2130970108;

    public static final int rideRecommendDividerStyle = 2130970109;

    public static final int rightIcon = 2130970110;

    public static final int rightIconBackground = 2130970111;

    public static final int rightIconColor = 2130970112;

    public static final int rightIconTint = 2130970113;

    public static final int rippleColor = 2130970114;

    public static final int riv_border_color = 2130970115;

    public static final int riv_border_overlay = 2130970116;

    public static final int riv_border_width = 2130970117;

    public static final int riv_centercircle_diammterer = 2130970118;

    public static final int riv_fill_color = 2130970119;

    public static final int riv_indeterminate = 2130970120;

    public static final int riv_indeterminate_angle = 2130970121;

    public static final int riv_progress_startAngle = 2130970122;

    public static final int riv_ringSrc = 2130970123;

    public static final int round = 2130970124;

    public static final int roundPercent = 2130970125;

    public static final int roundedCornerProgressViewStyle = 2130970126;

    public static final int saturation = 2130970128;

    /**
     * Twenty numbers, 2130970129 to 2130970148, lie between saturation and this field with no
     * literal name here; the sbn_ prefix is part of the identifier and is used as written.
     */
    public static final int sbn_menuItems = 2130970149;

    public static final int sbn_menuItemsTintColor = 2130970150;

    public static final int scoreUnitVisibility = 2130970152;

    public static final int scrimAnimationDuration = 2130970153;

    public static final int scrimBackground = 2130970154;

    public static final int scrimVisibleHeightTrigger = 2130970155;

    public static final int searchFieldButtonStyle = 2130970156;

    public static final int searchFieldHeightLarge = 2130970157;

    public static final int searchFieldHeightMedium = 2130970158;

    public static final int searchFieldHeightSmall = 2130970159;

    public static final int searchFieldInputStyle = 2130970160;

    public static final int searchHintIcon = 2130970161;

    public static final int searchIcon = 2130970162;

    public static final int searchInputBackground = 2130970163;

    public static final int searchInputHintColor = 2130970164;

    public static final int searchInputMinHeight = 2130970165;

    public static final int searchInputPaddingHorizontal = 2130970166;

    public static final int searchInputTextAppearance = 2130970167;

    public static final int searchViewStyle = 2130970168;

    public static final int secondaryButtonOutlineColor = 2130970171;

    public static final int secondaryButtonOutlineWidth = 2130970172;

    public static final int secondaryButtonTextColor = 2130970173;

    public static final int secondaryButtonTint = 2130970174;

    public static final int secondaryDialogButtonOutlineColor = 2130970175;

    public static final int secondaryDialogButtonOutlineWidth = 2130970176;

    public static final int secondaryDialogButtonTextColor = 2130970177;

    public static final int secondaryDialogButtonTint = 2130970178;

    public static final int sectionHeaderViewChipStyle = 2130970179;

    public static final int sectionHeaderViewStyle = 2130970180;

    public static final int seekBarStyle = 2130970181;

    public static final int segmentTabStyle = 2130970182;

    public static final int selectableItemBackground = 2130970183;

    public static final int selectableItemBackgroundBorderless = 2130970184;

    public static final int selectionRequired = 2130970185;

    public static final int selectorSize = 2130970186;

    public static final int senderBubbleBackground = 2130970187;

    public static final int senderBubbleBackgroundColor = 2130970188;

    public static final int senderBubbleStatusIcon = 2130970189;

    public static final int senderBubbleStatusIconTint = 2130970190;

    public static final int senderBubbleTailPadding = 2130970191;

    public static final int senderBubbleTextColor = 2130970192;

    public static final int senderBubbleTimeTextColor = 2130970193;

    public static final int separatorTextAppearance = 2130970194;

    public static final int separatorTextColor = 2130970195;

    public static final int separatorTextSize = 2130970196;

    public static final int serviceTypeCellStyle = 2130970197;

    public static final int shapeAppearance = 2130970198;

    public static final int shapeAppearanceLargeComponent = 2130970199;

    public static final int shapeAppearanceMediumComponent = 2130970200;

    public static final int shapeAppearanceOverlay = 2130970201;

    public static final int shapeAppearanceSmallComponent = 2130970202;

    public static final int shimmerAnimationDuration = 2130970203;

    public static final int shimmerAutoStart = 2130970204;

    public static final int shimmerBackground = 2130970205;

    public static final int shimmerColor = 2130970206;

    public static final int shimmerCornerRadius = 2130970207;

    public static final int shimmerDirection = 2130970208;

    /**
     * The literals skip 2130970209 and 2130970210 between shimmerDirection at 2130970208 and this
     * field at 2130970211.
     */
    public static final int shimmerStartDelay = 2130970211;

    public static final int shimmerStyle = 2130970212;

    /**
     * After shimmerStyle at 2130970212 the next literal is 2130970237 here, so 24 numbers in
     * between have no literal name in this table.
     */
    public static final int shortcutMatchRequired = 2130970237;

    public static final int showAnimationBehavior = 2130970238;

    public static final int showAsAction = 2130970239;

    public static final int showDelay = 2130970240;

    public static final int showDividers = 2130970241;

    public static final int showMotionSpec = 2130970242;

    public static final int showPaths = 2130970243;

    public static final int showReadReceiptsIcon = 2130970244;

    public static final int showStatusIcon = 2130970245;

    public static final int showText = 2130970246;

    public static final int showTitle = 2130970247;

    public static final int shrinkMotionSpec = 2130970248;

    public static final int singleChoiceItemLayout = 2130970249;

    public static final int singleDigitPaddingHorizontal = 2130970250;

    public static final int singleLine = 2130970251;

    public static final int singleSelection = 2130970252;

    public static final int singlelineTitleTextAppearance = 2130970253;

    public static final int size = 2130970254;

    public static final int sizePercent = 2130970255;

    public static final int sliderStyle = 2130970256;

    public static final int snackbarButtonStyle = 2130970257;

    public static final int snackbarStyle = 2130970258;

    public static final int snackbarTextViewStyle = 2130970259;

    /**
     * The tallano-prefixed names interrupt the name order, coming after snackbarTextViewStyle and
     * before space2XLarge, yet their values carry on the rising literal run, from 2130970260 here;
     * within this stretch the declaration order follows the numbers rather than the spelling.
     */
    public static final int tallanoAlertDialogMaxWidth = 2130970260;

    public static final int tallanoAlertDialogMinWidth = 2130970261;

    public static final int tallanoAlertDialogStyle = 2130970262;

    public static final int tallanoBottomNavigationStyle = 2130970263;

    /**
     * Skips from tallanoBottomNavigationStyle at 2130970263 to 2130970268, so four numbers have no
     * literal name here.
     */
    public static final int tallanoLoadingTint = 2130970268;

    public static final int tallanoPinViewStyle = 2130970269;

    public static final int tallanoProgressiveStepperStyle = 2130970270;

    public static final int tallanoStepperStyle = 2130970271;

    public static final int tallanoTimerStyle = 2130970272;

    public static final int space2XLarge = 2130970274;

    public static final int space2XSmall = 2130970275;

    public static final int space3XLarge = 2130970276;

    public static final int space3XSmall = 2130970277;

    public static final int space4XLarge = 2130970278;

    public static final int space5XLarge = 2130970279;

    public static final int space6XLarge = 2130970280;

    /**
     * Begins five consecutive spacing steps, Large through XSmall, that read R.attr. The literals
     * go from space6XLarge at 2130970280 straight to spanCount at 2130970286, so 2130970281 to
     * 2130970285 appear as no literal, while the 2XLarge to 6XLarge, 2XSmall and 3XSmall steps
     * stay literal.
     */
    public static final int spaceLarge = com.valdetia.passenger.R.attr.spaceLarge;

    /**
     * Second R.attr-bound spacing step; code that reads spacing tokens through these fields gets
     * the same ids the packaged resources define for these names, whatever numbers the build
     * assigns.
     */
    public static final int spaceMedium = com.valdetia.passenger.R.attr.spaceMedium;

    /**
     * Third R.attr-bound spacing step; a switch over spacing ids can use this as a case label only
     * if R.attr.spaceSmall is itself a constant variable, while the literal steps always qualify.
     */
    public static final int spaceSmall = com.valdetia.passenger.R.attr.spaceSmall;

    /**
     * Fourth R.attr-bound spacing step; its value sits outside the literal sequence, so it cannot
     * be checked against the neighbouring literal 2130970280 by reading this file.
     */
    public static final int spaceXLarge = com.valdetia.passenger.R.attr.spaceXLarge;

    /**
     * Last of the five R.attr-bound spacing steps; the literal run resumes after it with spanCount
     * at 2130970286.
     */
    public static final int spaceXSmall = com.valdetia.passenger.R.attr.spaceXSmall;

    public static final int spanCount = 2130970286;

    public static final int spinBars = 2130970287;

    public static final int spinnerDropDownItemStyle = 2130970288;

    public static final int spinnerStyle = 2130970289;

    /**
     * Four numbers, 2130970290 to 2130970293, fall between spinnerStyle and this field without a
     * literal name here.
     */
    public static final int splitTrack = 2130970294;

    public static final int srcCompat = 2130970295;

    public static final int stColorBackground = 2130970296;

    public static final int stFont = 2130970297;

    public static final int stGravity = 2130970298;

    public static final int stLength = 2130970299;

    public static final int stRadius = 2130970300;

    public static final int stSolidBackground = 2130970301;

    public static final int stStrokeColor = 2130970302;

    public static final int stStrokeWidth = 2130970303;

    public static final int stTextBold = 2130970304;

    public static final int stTextColor = 2130970305;

    public static final int stTextSize = 2130970306;

    public static final int stackFromEnd = 2130970307;

    public static final int staggered = 2130970308;

    public static final int starRatingBarStyle = 2130970309;

    public static final int starRatingBar_contentDescriptionList = 2130970310;

    public static final int starRatingBar_drawableEmpty = 2130970311;

    public static final int starRatingBar_drawableFilled = 2130970312;

    public static final int starRatingBar_isIndicator = 2130970313;

    public static final int starRatingBar_numStars = 2130970314;

    public static final int starRatingBar_rating = 2130970315;

    public static final int starRatingBar_starHeight = 2130970316;

    public static final int starRatingBar_starPaddingHorizontal = 2130970317;

    public static final int starRatingBar_starPaddingVertical = 2130970318;

    public static final int starRatingBar_starWidth = 2130970319;

    public static final int startButtonIcon = 2130970320;

    public static final int startButtonText = 2130970321;

    public static final int startButtonTextAppearance = 2130970322;

    public static final int startIconCheckable = 2130970324;

    public static final int startIconContentDescription = 2130970325;

    public static final int startIconDrawable = 2130970326;

    public static final int startIconTint = 2130970327;

    public static final int startIconTintMode = 2130970328;

    public static final int state_above_anchor = 2130970329;

    public static final int state_collapsed = 2130970330;

    public static final int state_collapsible = 2130970331;

    public static final int state_dragged = 2130970332;

    public static final int state_liftable = 2130970333;

    public static final int state_lifted = 2130970334;

    public static final int statusBarBackground = 2130970335;

    public static final int statusBarForeground = 2130970336;

    public static final int statusBarScrim = 2130970337;

    public static final int stepBorderSize = 2130970338;

    public static final int stepIconMargin = 2130970339;

    public static final int stepIconSize = 2130970340;

    public static final int stepTitleMarginTop = 2130970341;

    public static final int stepTitleTextAppearance = 2130970342;

    public static final int stepTitleTextColor = 2130970343;

    public static final int stepTitleTextSize = 2130970344;

    public static final int stepperCircleRadius = 2130970345;

    public static final int stepperCircleRadiusLarge = 2130970346;

    public static final int stepperCircleRadiusMedium = 2130970347;

    public static final int stepperCircleRadiusSmall = 2130970348;

    public static final int stepperCircleRadiusXLarge = 2130970349;

    public static final int stepperCircleStroke = 2130970350;

    public static final int stepperCircleStrokeLarge = 2130970351;

    public static final int stepperCircleStrokeMedium = 2130970352;

    public static final int stepperCircleStrokeSmall = 2130970353;

    public static final int stepperCircleStrokeXSmall = 2130970354;

    public static final int stepperCurrentStep = 2130970355;

    public static final int stepperDashedLineOffDistance = 2130970356;

    public static final int stepperDashedLineOnDistance = 2130970357;

    public static final int stepperDashedLineOnOffDistanceLarge = 2130970358;

    public static final int stepperDashedLineOnOffDistanceMedium = 2130970359;

    public static final int stepperDashedLineOnOffDistanceSmall = 2130970360;

    public static final int stepperHeightLarge = 2130970361;

    public static final int stepperHeightMedium = 2130970362;

    public static final int stepperHeightSmall = 2130970363;

    public static final int stepperHeightXLarge = 2130970364;

    public static final int stepperHeightXSmall = 2130970365;

    public static final int stepperIcon = 2130970366;

    public static final int stepperIconPadding = 2130970367;

    public static final int stepperInactiveColor = 2130970368;

    public static final int stepperLinePadding = 2130970369;

    public static final int stepperLineStroke = 2130970370;

    public static final int stepperLineStrokeLarge = 2130970371;

    public static final int stepperLineStrokeMedium = 2130970372;

    public static final int stepperLineStrokeSmall = 2130970373;

    public static final int stepperMaxStep = 2130970374;

    public static final int stepperNextStepSubTitleTextColor = 2130970375;

    public static final int stepperNextStepTitleTextColor = 2130970376;

    public static final int stepperPassedStepSubTitleTextColor = 2130970377;

    public static final int stepperPassedStepTitleTextColor = 2130970378;

    public static final int stepperPrimaryColor = 2130970379;

    public static final int stepperSecondaryColor = 2130970380;

    public static final int stepperSubTitleTextAppearance = 2130970381;

    public static final int stepperTitleTextAppearance = 2130970382;

    public static final int strokeColor = 2130970383;

    public static final int strokeRadius = 2130970384;

    public static final int strokeWidth = 2130970385;

    public static final int subMenuArrow = 2130970386;

    public static final int subViewDatePickerMarginHorizontal = 2130970387;

    public static final int subViewDatePickerTheme = 2130970388;

    public static final int subViewGridItemBackground = 2130970389;

    public static final int subViewGridItemMargin = 2130970390;

    public static final int subViewGridItemPadding = 2130970391;

    public static final int subViewGridItemStyle = 2130970392;

    public static final int subViewGridItemTextAppearance = 2130970393;

    public static final int subViewGridItemTextColor = 2130970394;

    public static final int subViewGridMarginHorizontal = 2130970395;

    public static final int subViewListItemBackground = 2130970396;

    public static final int subViewListItemDividerColor = 2130970397;

    public static final int subViewListItemDividerSize = 2130970398;

    public static final int subViewListItemMarginHorizontal = 2130970399;

    public static final int subViewListItemMarginVertical = 2130970400;

    public static final int subViewListItemRadioButtonMarginEnd = 2130970401;

    public static final int subViewListItemRadioButtonSecondaryStyle = 2130970402;

    public static final int subViewListItemRadioButtonStyle = 2130970403;

    public static final int subViewListItemSelectedIcon = 2130970404;

    public static final int subViewListItemSelectedIconMarginEnd = 2130970405;

    public static final int subViewListItemSelectedIconSize = 2130970406;

    public static final int subViewListItemStyle = 2130970407;

    public static final int subViewListItemTextAppearance = 2130970408;

    public static final int subViewMarginBottom = 2130970409;

    public static final int subViewMarginEnd = 2130970410;

    public static final int subViewMarginStart = 2130970411;

    public static final int subViewMarginTop = 2130970412;

    public static final int submitBackground = 2130970413;

    public static final int subtitle = 2130970414;

    public static final int subtitleCentered = 2130970415;

    public static final int subtitleTextAlpha = 2130970416;

    public static final int subtitleTextAppearance = 2130970417;

    public static final int subtitleTextColor = 2130970418;

    public static final int subtitleTextStyle = 2130970419;

    public static final int suffixText = 2130970420;

    public static final int suffixTextAppearance = 2130970421;

    public static final int suffixTextColor = 2130970422;

    public static final int suggestionRowLayout = 2130970423;

    public static final int superAppDynamicCardBigStyle = 2130970424;

    public static final int superAppDynamicCardMediumStyle = 2130970425;

    public static final int superAppDynamicCardSmallStyle = 2130970426;

    public static final int superAppDynamicCardTextStyle = 2130970427;

    /**
     * Skips 2130970428 after superAppDynamicCardTextStyle at 2130970427; the switch and switchCell
     * fields then climb one by one to switchTextAppearance at 2130970454.
     */
    public static final int switchBackground = 2130970429;

    public static final int switchCellBackground = 2130970430;

    public static final int switchCellCaption = 2130970431;

    public static final int switchCellCaptionColor = 2130970432;

    public static final int switchCellCaptionMaxLines = 2130970433;

    public static final int switchCellCaptionPaddingBottom = 2130970434;

    public static final int switchCellCaptionPaddingTop = 2130970435;

    public static final int switchCellDividerColor = 2130970436;

    public static final int switchCellDividerVisibility = 2130970437;

    public static final int switchCellLargeMinHeight = 2130970438;

    public static final int switchCellMainIcon = 2130970439;

    public static final int switchCellMainIconTint = 2130970440;

    public static final int switchCellMediumMinHeight = 2130970441;

    public static final int switchCellOverLine = 2130970442;

    public static final int switchCellOverLineColor = 2130970443;

    public static final int switchCellOverLineMaxLines = 2130970444;

    public static final int switchCellStyle = 2130970445;

    public static final int switchCellSwitchColor = 2130970446;

    public static final int switchCellTitle = 2130970447;

    public static final int switchCellTitleColor = 2130970448;

    public static final int switchCellTitleMaxLines = 2130970449;

    public static final int switchMinWidth = 2130970450;

    public static final int switchPadding = 2130970451;

    public static final int switchStyle = 2130970452;

    public static final int switchStyleSecondary = 2130970453;

    public static final int switchTextAppearance = 2130970454;

    public static final int tabBackground = 2130970455;

    public static final int tabBadgeSize = 2130970456;

    public static final int tabBigItemBadgeMarginBottom = 2130970457;

    public static final int tabBigItemBadgeMarginStart = 2130970458;

    public static final int tabBigItemMaxHeight = 2130970459;

    public static final int tabBigItemSecondIconMarginStart = 2130970460;

    public static final int tabBigItemTextTopMargin = 2130970461;

    public static final int tabContentStart = 2130970462;

    public static final int tabGravity = 2130970463;

    public static final int tabIconTint = 2130970464;

    public static final int tabIconTintMode = 2130970465;

    public static final int tabIndicator = 2130970466;

    public static final int tabIndicatorAnimationDuration = 2130970467;

    public static final int tabIndicatorAnimationMode = 2130970468;

    public static final int tabIndicatorColor = 2130970469;

    public static final int tabIndicatorFullWidth = 2130970470;

    public static final int tabIndicatorGravity = 2130970471;

    public static final int tabIndicatorHeight = 2130970472;

    public static final int tabInlineItemIconMargin = 2130970473;

    public static final int tabInlineItemMaxHeight = 2130970474;

    public static final int tabInlineLabel = 2130970475;

    public static final int tabItemIconSize = 2130970476;

    public static final int tabMaxWidth = 2130970477;

    public static final int tabMinWidth = 2130970478;

    public static final int tabMode = 2130970479;

    public static final int tabPadding = 2130970480;

    public static final int tabPaddingBottom = 2130970481;

    public static final int tabPaddingEnd = 2130970482;

    public static final int tabPaddingStart = 2130970483;

    public static final int tabPaddingTop = 2130970484;

    public static final int tabRippleColor = 2130970485;

    public static final int tabSecondIconColor = 2130970486;

    public static final int tabSelectedTextColor = 2130970487;

    /**
     * Read through R.attr, while the many other tab-prefixed fields around it are literals, with
     * tabSelectedTextColor at 2130970487 just before and tabTextAppearance at 2130970489 just
     * after.
     */
    public static final int tabStyle = com.valdetia.passenger.R.attr.tabStyle;

    public static final int tabTextAppearance = 2130970489;

    public static final int tabTextColor = 2130970490;

    public static final int tabType = 2130970491;

    public static final int tabUnboundedRipple = 2130970492;

    public static final int targetId = 2130970493;

    public static final int telltales_tailColor = 2130970495;

    public static final int telltales_tailScale = 2130970496;

    public static final int telltales_velocityMode = 2130970497;

    public static final int text = 2130970498;

    public static final int textAllCaps = 2130970499;

    public static final int textAppearance = 2130970500;

    public static final int textAppearanceAutoSizeBadge = 2130970501;

    public static final int textAppearanceAutoSizeBody1 = 2130970502;

    public static final int textAppearanceAutoSizeBody2 = 2130970503;

    public static final int textAppearanceAutoSizeButton = 2130970504;

    public static final int textAppearanceAutoSizeButtonCapitalText = 2130970505;

    public static final int textAppearanceAutoSizeCaption = 2130970506;

    public static final int textAppearanceAutoSizeHeadline1 = 2130970507;

    public static final int textAppearanceAutoSizeHeadline2 = 2130970508;

    public static final int textAppearanceAutoSizeHeadline3 = 2130970509;

    public static final int textAppearanceAutoSizeHeadline4 = 2130970510;

    public static final int textAppearanceAutoSizeHeadline5 = 2130970511;

    public static final int textAppearanceAutoSizeHeadline6 = 2130970512;

    public static final int textAppearanceAutoSizeOverline = 2130970513;

    public static final int textAppearanceAutoSizeSubtitle1 = 2130970514;

    public static final int textAppearanceAutoSizeSubtitle2 = 2130970515;

    public static final int textAppearanceBadge = 2130970516;

    /**
     * Read from R.attr while textAppearanceBody2 (2130970518) and textAppearanceAutoSizeBody1
     * (2130970502) are literals, so code that picks between Body1 and Body2 gets one id that
     * follows the resource table and one fixed id.
     */
    public static final int textAppearanceBody1 = com.valdetia.passenger.R.attr.textAppearanceBody1;

    public static final int textAppearanceBody2 = 2130970518;

    public static final int textAppearanceButton = 2130970519;

    public static final int textAppearanceButtonCapitalText = 2130970520;

    /**
     * Read through R.attr, like textAppearanceBody1; textAppearanceAutoSizeCaption (2130970506)
     * and textSizeCaption (2130970594) are literals, so the caption names mix both kinds.
     */
    public static final int textAppearanceCaption = com.valdetia.passenger.R.attr.textAppearanceCaption;

    public static final int textAppearanceHeadline1 = 2130970522;

    public static final int textAppearanceHeadline2 = 2130970523;

    public static final int textAppearanceHeadline3 = 2130970524;

    public static final int textAppearanceHeadline4 = 2130970525;

    public static final int textAppearanceHeadline5 = 2130970526;

    public static final int textAppearanceHeadline6 = 2130970527;

    public static final int textAppearanceLargePopupMenu = 2130970528;

    public static final int textAppearanceLineHeightEnabled = 2130970529;

    public static final int textAppearanceListItem = 2130970530;

    public static final int textAppearanceListItemSecondary = 2130970531;

    public static final int textAppearanceListItemSmall = 2130970532;

    public static final int textAppearanceOverline = 2130970533;

    public static final int textAppearancePopupMenuHeader = 2130970534;

    public static final int textAppearanceSearchResultSubtitle = 2130970535;

    public static final int textAppearanceSearchResultTitle = 2130970536;

    public static final int textAppearanceSmallPopupMenu = 2130970537;

    public static final int textAppearanceSubtitle1 = 2130970538;

    public static final int textAppearanceSubtitle2 = 2130970539;

    public static final int textButtonStyle = 2130970540;

    public static final int textButtonStyleAlert = 2130970541;

    public static final int textButtonStyleNeutral = 2130970542;

    public static final int textButtonStyleSecondary = 2130970543;

    public static final int textButtonStyleSecondaryVariant = 2130970544;

    public static final int textButtonStyleTertiary = 2130970545;

    public static final int textCellBackground = 2130970546;

    public static final int textCellCaption = 2130970547;

    public static final int textCellCaptionColor = 2130970548;

    public static final int textCellCaptionMaxLines = 2130970549;

    public static final int textCellCaptionPaddingBottom = 2130970550;

    public static final int textCellCaptionPaddingTop = 2130970551;

    public static final int textCellDividerColor = 2130970552;

    public static final int textCellDividerVisibility = 2130970553;

    public static final int textCellLabel = 2130970554;

    public static final int textCellLabelColor = 2130970555;

    public static final int textCellLabelMaxLines = 2130970556;

    public static final int textCellLabelTextAppearance = 2130970557;

    public static final int textCellLargeCellMinHeight = 2130970558;

    public static final int textCellMainIcon = 2130970559;

    public static final int textCellMainIconTint = 2130970560;

    public static final int textCellMediumCellMinHeight = 2130970561;

    public static final int textCellOptionalIcon = 2130970562;

    public static final int textCellOptionalIconTint = 2130970563;

    public static final int textCellOverLine = 2130970564;

    public static final int textCellOverLineColor = 2130970565;

    public static final int textCellOverLineMaxLines = 2130970566;

    public static final int textCellSize = 2130970567;

    public static final int textCellSmallCellMinHeight = 2130970568;

    public static final int textCellStyle = 2130970569;

    public static final int textCellTitle = 2130970570;

    public static final int textCellTitleColor = 2130970571;

    public static final int textCellTitleMaxLines = 2130970572;

    public static final int textColorAlertDialogListItem = 2130970573;

    public static final int textColorSearchUrl = 2130970574;

    public static final int textEndPadding = 2130970575;

    public static final int textFieldInputStyle = 2130970576;

    public static final int textInputLayoutFocusedRectEnabled = 2130970577;

    public static final int textInputStyle = 2130970578;

    public static final int textLocale = 2130970579;

    public static final int textOff = 2130970580;

    public static final int textOn = 2130970581;

    public static final int textPaddingHorizontal = 2130970582;

    public static final int textRating1 = 2130970583;

    public static final int textRating2 = 2130970584;

    public static final int textRating3 = 2130970585;

    public static final int textRating4 = 2130970586;

    public static final int textRating5 = 2130970587;

    public static final int textSizeBadge = 2130970588;

    public static final int textSizeBody1 = 2130970589;

    public static final int textSizeBody2 = 2130970590;

    public static final int textSizeButton = 2130970591;

    public static final int textSizeButton2 = 2130970592;

    public static final int textSizeButton3 = 2130970593;

    public static final int textSizeCaption = 2130970594;

    public static final int textSizeHeadline1 = 2130970595;

    public static final int textSizeHeadline2 = 2130970596;

    public static final int textSizeHeadline3 = 2130970597;

    public static final int textSizeHeadline4 = 2130970598;

    public static final int textSizeHeadline5 = 2130970599;

    public static final int textSizeHeadline6 = 2130970600;

    public static final int textSizeOverline = 2130970601;

    public static final int textSizeSubtitle1 = 2130970602;

    public static final int textSizeSubtitle2 = 2130970603;

    public static final int textStartPadding = 2130970604;

    public static final int theme = 2130970605;

    public static final int themeLineHeight = 2130970606;

    public static final int thickness = 2130970607;

    public static final int threeSteps = 2130970608;

    public static final int thumbColor = 2130970609;

    public static final int thumbElevation = 2130970610;

    public static final int thumbRadius = 2130970611;

    public static final int thumbStrokeColor = 2130970612;

    public static final int thumbStrokeWidth = 2130970613;

    public static final int thumbTextPadding = 2130970614;

    public static final int thumbTint = 2130970615;

    public static final int thumbTintMode = 2130970616;

    public static final int tickColor = 2130970617;

    public static final int tickColorActive = 2130970618;

    public static final int tickColorInactive = 2130970619;

    public static final int tickMark = 2130970620;

    public static final int tickMarkTint = 2130970621;

    public static final int tickMarkTintMode = 2130970622;

    public static final int tickVisible = 2130970623;

    public static final int timeText = 2130970624;

    public static final int timerIcon = 2130970625;

    public static final int timerIconBackgroundColor = 2130970626;

    public static final int timerIconSize = 2130970627;

    public static final int timerIconTint = 2130970628;

    public static final int timerMarginBottom = 2130970629;

    public static final int timerMarginEnd = 2130970630;

    public static final int timerMarginStart = 2130970631;

    public static final int timerMarginTop = 2130970632;

    public static final int timerTextAppearance = 2130970633;

    public static final int timerTextColor = 2130970634;

    public static final int timerTextSize = 2130970635;

    public static final int timerWidth = 2130970636;

    public static final int tint = 2130970637;

    public static final int tintMode = 2130970638;

    public static final int title = 2130970639;

    public static final int titleBaseMargin = 2130970640;

    public static final int titleCentered = 2130970641;

    public static final int titleCenteredIconSize = 2130970642;

    public static final int titleCollapseMode = 2130970643;

    public static final int titleEnabled = 2130970644;

    public static final int titleEndMargin = 2130970645;

    public static final int titleIconCenteredMarginHorizontal = 2130970646;

    public static final int titleIconCenteredMarginVertical = 2130970647;

    public static final int titleIconMarginBottom = 2130970648;

    public static final int titleIconMarginHorizontal = 2130970649;

    public static final int titleIconMarginVertical = 2130970650;

    public static final int titleIconSize = 2130970651;

    public static final int titleMargin = 2130970652;

    public static final int titleMarginBottom = 2130970653;

    public static final int titleMarginEnd = 2130970654;

    public static final int titleMarginStart = 2130970655;

    public static final int titleMarginTop = 2130970656;

    public static final int titleMarginWithCancelIcon = 2130970657;

    public static final int titleMargins = 2130970658;

    public static final int titleMaxTextSize = 2130970659;

    public static final int titleMinTextSize = 2130970660;

    public static final int titlePaddingStart = 2130970661;

    public static final int titleText = 2130970662;

    public static final int titleTextAlpha = 2130970663;

    public static final int titleTextAppearance = 2130970664;

    public static final int titleTextColor = 2130970665;

    public static final int titleTextStyle = 2130970666;

    public static final int title_Text = 2130970667;

    public static final int toastBackgroundColor = 2130970668;

    /**
     * Read through R.attr, between toastBackgroundColor (2130970668) and toolbarId (2130970670).
     */
    public static final int toolbarActionButtonStyle = com.valdetia.passenger.R.attr.toolbarActionButtonStyle;

    public static final int toolbarId = 2130970670;

    public static final int toolbarNavigationButtonStyle = 2130970671;

    /**
     * Second of the two toolbar styles read through R.attr; toolbarNavigationButtonStyle just
     * above is the literal 2130970671, and the run continues with tooltipForegroundColor at
     * 2130970673.
     */
    public static final int toolbarStyle = com.valdetia.passenger.R.attr.toolbarStyle;

    public static final int tooltipForegroundColor = 2130970673;

    public static final int tooltipFrameBackground = 2130970674;

    public static final int tooltipStyle = 2130970675;

    public static final int tooltipText = 2130970676;

    public static final int touchAnchorId = 2130970677;

    public static final int touchAnchorSide = 2130970678;

    public static final int touchRegionId = 2130970679;

    public static final int track = 2130970680;

    public static final int trackColor = 2130970681;

    public static final int trackColorActive = 2130970682;

    public static final int trackColorInactive = 2130970683;

    public static final int trackCornerRadius = 2130970684;

    public static final int trackHeight = 2130970685;

    public static final int trackThickness = 2130970686;

    public static final int trackTint = 2130970687;

    public static final int trackTintMode = 2130970688;

    public static final int transitionDisable = 2130970689;

    public static final int transitionEasing = 2130970690;

    public static final int transitionFlags = 2130970691;

    public static final int transitionPathRotate = 2130970692;

    public static final int transitionShapeAppearance = 2130970693;

    public static final int triggerId = 2130970694;

    public static final int triggerReceiver = 2130970695;

    public static final int triggerSlack = 2130970696;

    public static final int ttcIndex = 2130970697;

    public static final int type = 2130970698;

    public static final int typeface = 2130970699;

    /**
     * Eight numbers, 2130970700 to 2130970707, lie between typeface and this field without a
     * literal name in this table.
     */
    public static final int useCompatPadding = 2130970708;

    public static final int useMaterialThemeColors = 2130970709;

    /**
     * Skips 2130970710 after useMaterialThemeColors at 2130970709; the run then goes on to the
     * window and year names.
     */
    public static final int values = 2130970711;

    public static final int verticalOffset = 2130970712;

    public static final int viewInflaterClass = 2130970713;

    public static final int visibilityMode = 2130970714;

    public static final int voiceIcon = 2130970715;

    public static final int voucherCodeBackground = 2130970716;

    public static final int voucherCodeCopyCardStyle = 2130970717;

    public static final int voucherCodeText = 2130970718;

    public static final int voucherCodeTextColor = 2130970719;

    public static final int voucherCopyButtonBackgroundColor = 2130970720;

    public static final int voucherCopyButtonIcon = 2130970721;

    public static final int voucherCopyButtonIconColor = 2130970722;

    public static final int voucherCopyButtonRippleColor = 2130970723;

    public static final int voucherCopyButtonText = 2130970724;

    public static final int voucherCopyButtonTextAppearance = 2130970725;

    public static final int voucherCopyButtonTextColor = 2130970726;

    public static final int warmth = 2130970727;

    public static final int waveDecay = 2130970728;

    public static final int waveOffset = 2130970729;

    public static final int wavePeriod = 2130970730;

    public static final int waveShape = 2130970731;

    public static final int waveVariesBy = 2130970732;

    public static final int windowActionBar = 2130970733;

    public static final int windowActionBarOverlay = 2130970734;

    public static final int windowActionModeOverlay = 2130970735;

    public static final int windowFixedHeightMajor = 2130970736;

    public static final int windowFixedHeightMinor = 2130970737;

    public static final int windowFixedWidthMajor = 2130970738;

    public static final int windowFixedWidthMinor = 2130970739;

    public static final int windowMinWidthMajor = 2130970740;

    public static final int windowMinWidthMinor = 2130970741;

    public static final int windowNoTitle = 2130970742;

    public static final int yearSelectedStyle = 2130970743;

    public static final int yearStyle = 2130970744;

    public static final int yearTodayStyle = 2130970745;

    /**
     * The last field of the table; 2130970746, between yearTodayStyle's 2130970745 and this
     * 2130970747, has no literal name here.
     */
    public static final int zoomStyle = 2130970747;
}
