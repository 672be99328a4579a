package base

import androidx.appcompat.app.AppCompatActivity

/** Host of the transport option dialogs; it has no content of its own. */
abstract class TransportBaseActivity : AppCompatActivity()
