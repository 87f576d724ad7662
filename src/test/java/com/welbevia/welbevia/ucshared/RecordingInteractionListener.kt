package com.welbevia.welbevia.ucshared

import java.lang.reflect.Proxy

/**
 * Registers a listener that records each call by name with its arguments and answers a String
 * member with its own name, so a test sees which member of the base module a shared call reached.
 */
internal object RecordingInteractionListener {
    val calls = mutableListOf<Pair<String, List<Any?>>>()

    fun register() {
        calls.clear()
        val listener = Proxy.newProxyInstance(
            javaClass.classLoader, arrayOf(UcSharedModuleInteractionListener::class.java)
        ) { _, method, args ->
            calls += method.name to (args?.toList() ?: emptyList())
            when (method.returnType) {
                String::class.java -> method.name
                Int::class.javaPrimitiveType -> 2
                Map::class.java -> emptyMap<String, String>()
                else -> null
            }
        } as UcSharedModuleInteractionListener
        UcSharedModuleInteractor.registerInteractionListener(listener)
    }

    fun argsOf(name: String) = calls.last { it.first == name }.second
}
