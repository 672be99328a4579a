package app.promotion

/*
 * PromotionElementMapper injects one mapper per element type. R8 kept them as empty @Inject
 * classes named in alphabetical order of their real names (a Alert, b Banners, c Button, d Divider,
 * e Grid, f Header, g Icon, h Image, i List, j Paragraph, k RadialRating, l ScaleRating,
 * m SearchBar, n Spacing, o TabBar, p Tag, q Title, r VerticalStack); j and l are
 * PromotionContextHolder and StyleSpanFactory. e, o and r are the holders of the nested mapper
 * (grid, tab bar and vertical stack children).
 */
typealias AlertMapper = PromotionProviderA
typealias BannersMapper = PromotionProviderB
typealias ButtonMapper = PromotionProviderC
typealias DividerMapper = PromotionProviderD
typealias GridMapper = PromotionViewModelHolderE
typealias HeaderMapper = PromotionProviderF
typealias IconMapper = PromotionProviderG
typealias ImageMapper = PromotionProviderH
typealias PromotionListMapper = PromotionProviderI
typealias RadialRatingMapper = PromotionProviderK
typealias SearchBarMapper = PromotionProviderM
typealias SpacingMapper = PromotionProviderN
typealias TabBarMapper = PromotionViewModelHolderO
typealias TagMapper = PromotionProviderP
typealias TitleMapper = PromotionProviderQ
typealias VerticalStackMapper = PromotionViewModelHolderR
