package app.binding

/** The survey comment screen's binding (CommentActivity builds a RoadmapBinding: root, submit button, text field). */
typealias ActivityCommentBinding = RoadmapBinding
