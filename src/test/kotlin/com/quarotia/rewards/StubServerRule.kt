package com.quarotia.rewards

import com.quarotia.rewards.stubapi.StubApiServer
import org.junit.rules.ExternalResource

/** Starts the stand-in backend on 127.0.0.1:443 before the app under test talks to it, and stops it after. */
class StubServerRule : ExternalResource() {
    lateinit var server: StubApiServer
        private set

    override fun before() {
        server = StubApiServer().start()
    }

    override fun after() = server.stop()
}
