/*
 * Lists three kinds of resource, each carrying its own extension string.
 */
package net.telvino.operator.screens.file_explorer_screen.model

enum class ResourceType(val extension: String) {
    SCRIPT(extension = ""),
    PRESET(extension = ""),
    LOG(extension = "")
}
