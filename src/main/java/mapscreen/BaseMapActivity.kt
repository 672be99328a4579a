package mapscreen

import androidx.appcompat.app.AppCompatActivity

/** Base of the full-screen map screens; subclasses set their own content view. */
abstract class BaseMapActivity : AppCompatActivity()
