package io.belriza

/** The backend the SDK talks to: its base URL, such as "https://host/api/". */
data class Environment(val baseUrl: String)
