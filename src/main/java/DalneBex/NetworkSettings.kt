/*
 * Process-wide holder for the signing key, hosts, tokens and key aliases that the Retrofit configs
 * read. init overwrites every field each time it is called.
 */
package DalneBex

/**
 * Holds process-wide settings. init must run before any lateinit field is read, or the read throws
 * UninitializedPropertyAccessException.
 */
object NetworkSettings {
    lateinit var authorizationHmacMd5Key: String
    lateinit var businessHost: String
    lateinit var xToken: String
    /**
     * The two alias fields are plain Ints that default to 0, so reading them before init throws
     * nothing.
     */
    var aliasXTokenKey: Int = 0
    lateinit var commonHost: String
    lateinit var commonXToken: String
    var aliasCommonXTokenKey: Int = 0

    fun init(
        authorizationHmacMd5Key: String,
        businessHost: String,
        xToken: String,
        aliasXTokenKey: Int,
        commonHost: String,
        commonXToken: String,
        aliasCommonXTokenKey: Int
    ) {
        this.authorizationHmacMd5Key = authorizationHmacMd5Key
        this.businessHost = businessHost
        this.xToken = xToken
        this.aliasXTokenKey = aliasXTokenKey
        this.commonHost = commonHost
        this.commonXToken = commonXToken
        this.aliasCommonXTokenKey = aliasCommonXTokenKey
    }
}
