package analytics

/** The event-type enums are nested in their models; EmburseAnalyticsSendUseCase names them from this package. */
typealias ActionableEventType = analytics.model.ActionableApplicationModel.ActionableEventType
typealias ContextualTipEventType = analytics.model.ContextualTipApplicationModel.ContextualTipEventType
typealias MessageEventType = analytics.model.MessageApplicationModel.MessageEventType
typealias PriteTroEventType = analytics.model.PriteTroApplicationModel.PriteTroEventType
