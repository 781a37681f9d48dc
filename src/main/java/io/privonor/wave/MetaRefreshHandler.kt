package io.privonor.wave

// Обработчик, который скачивает HTML по адресу из тега <meta refresh>, а иначе сохраняет HTML как есть
class MetaRefreshHandler(private val content: String, url: String, fetcher: ResourceDownloader) : CachedResource(url, fetcher) {

    override fun startDownload(callback: HandlerCallback) {
        val html = content

        // Шаг 1: Извлекаем URL из <meta> тега
        val urlToDownload = try {
            // Ищем тег: <meta http-equiv="refresh" content="0; url=http://...">
            val metaRegex = Regex("<meta\\b[^>]*http-equiv\\s*=\\s*(['\"])refresh\\1[^>]*content\\s*=\\s*(['\"])([^'\"]+)\\2", RegexOption.IGNORE_CASE)
            val metaMatch = metaRegex.find(html)
            if (metaMatch == null) {
                null
            } else {
                // Group 3 holds the content value. It can contain neither quote character, so
                // matching stops at the first quote.
                val contentValue = metaMatch.groupValues[3]

                // Из строки "0; url=<url>" извлекаем сам URL.
                val urlRegex = Regex("(?i)\\burl\\s*=\\s*(.+)")
                // Takes everything after "url=", case-insensitively, and trims it. For example,
                // "0;URL=page.html " gives "page.html".
                urlRegex.find(contentValue)?.let { urlMatch -> urlMatch.groupValues[1].trim() }
            }
        } catch (e: Exception) {
            // An exception while matching falls back to saving the HTML as is. An empty extracted
            // URL does the same.
            null
        }?.takeIf { it.isNotEmpty() }

        // Шаг 2: Если URL удалось извлечь, запускаем стандартное скачивание HTML по нему
        if (urlToDownload != null) {
            // The log records both the resource's own url and the redirect target.
            AppLogger.instance.logTrace(
                LogTag.AdResource,
                LogTag.Network,
                "Downloading ad resource",
                ArgKey.resourceUrl to url,
                UrlKind.instance to urlToDownload
            )
            val downloadCallback = WrapperDownloadCallback(callback, this, urlToDownload)
            WaveServices.resourceDownloader.value.download(urlToDownload, ResourceType.HTML, downloadCallback)
        } else {
            // Fallback: если URL извлечь не удалось, используем HTML как есть.
            val filename = "privonor_html_$url.html"
            val downloader = WaveServices.resourceDownloader.value
            val loadCallback = callback
            // The save is handed to TaskExecutor rather than run inline.
            TaskExecutor.execute(SaveHtmlTask(false, downloader, filename, content, loadCallback))
        }
    }
}
