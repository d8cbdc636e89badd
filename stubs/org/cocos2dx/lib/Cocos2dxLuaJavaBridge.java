// Stand-in for cocos2d-x's Lua bridge: there is no Lua engine here, so each call is printed and
// kept in `received`, to show what Lua got.
package org.cocos2dx.lib;

import java.util.ArrayList;
import java.util.List;

public final class Cocos2dxLuaJavaBridge {

	public static final List<String> received = new ArrayList<String>();

	/**
	 * Always returns 0, unlike cocos2d-x's native call, which returns Lua's answer.
	 */
	public static int callLuaFunctionWithString(int luaFunctionId, String value) {
		System.out.println("Lua function " + luaFunctionId + " got \"" + value + "\"");
		received.add(luaFunctionId + ":" + value);
		return 0;
	}

	public static int releaseLuaFunction(int luaFunctionId) {
		System.out.println("Lua function " + luaFunctionId + " released");
		return 0;
	}
}
