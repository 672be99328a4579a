package base

import androidx.appcompat.app.AppCompatActivity

/** Plain screen base of the compose screens (email login); subclasses set their own content. */
abstract class BaseActivity : AppCompatActivity()
