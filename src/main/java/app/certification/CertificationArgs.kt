package app.certification

import app.bundle.BundleWriter

/**
 * The certification screen's arguments, as the pages that open it name them: a bundle writer that
 * is pushed with the screen's navigation action (empty unless a caller puts a "URL").
 */
typealias CertificationArgs = BundleWriter
