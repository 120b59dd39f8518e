package paybackapi

/**
 * The type the Koin payback singleton also answers to (see appModules). PaybackComponent is its
 * one implementation; lookups through either type share the one instance.
 */
interface PaybackContract
