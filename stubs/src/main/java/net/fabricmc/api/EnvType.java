// Stand-in for Fabric Loader's EnvType: the client or the dedicated server.
package net.fabricmc.api;

public enum EnvType { CLIENT, SERVER }
