package common

import androidx.appcompat.app.AppCompatActivity

/** Plain screen base of the sign-in flow's EULA screens; subclasses set their own content view. */
abstract class BaseActivity : AppCompatActivity()
