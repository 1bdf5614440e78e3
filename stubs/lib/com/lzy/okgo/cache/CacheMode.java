// Stand-in for OkGo's CacheMode (com.lzy.okgo), written here because OkGo is not served. Nothing is cached.
package com.lzy.okgo.cache;

public enum CacheMode {
    NO_CACHE
}
