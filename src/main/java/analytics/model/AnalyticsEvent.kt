package analytics.model

/**
 * An event for the vendor (Emburse) analytics queue: ActionableApplicationModel,
 * ContextualTipApplicationModel, MessageApplicationModel or PriteTroApplicationModel.
 * EmburseAnalyticsSendUseCase maps each one to its stored/sent model.
 */
interface AnalyticsEvent
