/*
 * Stand-in for tolua, the game's Lua runtime. It holds only AndroidClass's two natives, each of
 * which keeps a global reference to the AssetManager it is given, as native code that later opens
 * packaged assets needs.
 */
#include <jni.h>

static jobject asset_manager;
static jobject lua_asset_manager;

static void keep(JNIEnv *env, jobject *slot, jobject am) {
    if (*slot != NULL) {
        (*env)->DeleteGlobalRef(env, *slot);
    }
    *slot = (*env)->NewGlobalRef(env, am);
}

JNIEXPORT void JNICALL Java_com_elledex_a8_sdk_AndroidClass_SetAssetManager(JNIEnv *env, jclass cls, jobject am) {
    keep(env, &asset_manager, am);
}

JNIEXPORT void JNICALL Java_com_elledex_a8_sdk_AndroidClass_LuaSetAssetManager(JNIEnv *env, jclass cls, jobject am) {
    keep(env, &lua_asset_manager, am);
}
