package io.belriza

/**
 * A stored message, as StorageCommand.InsertMessage carries it. Nothing reads one yet, so it has no
 * members of its own.
 */
class MessageRecord
