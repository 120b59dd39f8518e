package api2

interface ResultMapper {
    /**
     * Suspends until the request is done; the compiled form receives the continuation to resume.
     */
    suspend fun fetch()
}
