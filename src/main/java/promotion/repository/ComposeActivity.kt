package promotion.repository

import androidx.appcompat.app.AppCompatActivity

/** Base of the screens whose whole content is Compose (set with setContent in onCreate). */
abstract class ComposeActivity : AppCompatActivity()
