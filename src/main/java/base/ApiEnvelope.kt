package base

/** The beans that carry a `result` extend the one weather envelope. */
typealias ApiEnvelope<T> = envelope.ApiEnvelope<T>
