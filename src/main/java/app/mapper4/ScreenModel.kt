/*
 * Groups forty injected dependencies in one constructor so that a single dependency brings them
 * all in. It holds them as public properties and does no work itself.
 */
package app.mapper4

import javax.inject.Inject

/**
 * Property names do not follow the types they hold, for example timer is the ActionMapper and
 * fallback is the HeaderMapper, so look members up by type. For ReminderMapper, SectionMapper and
 * TaskMapper, the shown functions sit in companion objects, so the held instances expose none of
 * them.
 */
public class ScreenModel @Inject constructor(
    public val header: DestinationMapper,
    public val title: ContentStateDefaults,
    public val subtitle: ScreenStateMapper,
    public val badge: SignInCardMapper,
    public val icon: DonationCardMapper,
    public val label: ChallengeCardMapper,
    public val bodyText: DefaultStateProvider,
    public val fallback: HeaderMapper,
    public val timer: ActionMapper,
    public val dueDate: PlaceholderMapper,
    public val alarm: ActionHandler,
    public val tag: ReminderMapper,
    public val tint: ConfigMapper,
    public val avatar: PriorityMapper,
    public val counter: OptionStateMapper,
    public val progress: ContentMapper,
    public val separator: MenuStateMapper,
    public val divider: SectionMapper,
    public val caption: TemplateMapper,
    public val status: StubMapper,
    public val priority: ReportCardMapper,
    public val note: SummaryCardMapper,
    public val reminder: StateMapper,
    public val flag: CalendarCardMapper,
    public val repeat: SearchTypeMapper,
    public val section: TypeStateMapper,
    public val sticky: OptionTypeMapper,
    public val footer: ButtonActionMapper,
    public val overflow: ImpactCardMapper,
    public val empty: SlotMapper,
    public val loading: OnboardingScreenMapper,
    public val retry: ReplyMapper,
    public val hint: TaskMapper,
    public val extra: ModeTypeMapper,
    public val summary: GroupTypeMapper,
    public val detail: CategoryStateMapper,
    public val moreInfo: EnvelopeStateMapper,
    public val meta: SourceStateMapper,
    public val trailer: FieldStateMapper,
    public val legend: ContentStateMapper,
)
