package config

import app.settings.ThemeMode

/**
 * Settings the module registry is built with; AppColors reads the theme mode from here once.
 */
class ModuleSettings(val mode: ThemeMode)
