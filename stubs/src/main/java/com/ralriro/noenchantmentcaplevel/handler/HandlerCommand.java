// Stand-in for NoEnchantmentCapLevel's HandlerCommand (another mod), MixCommand's target.
package com.ralriro.noenchantmentcaplevel.handler;

public class HandlerCommand {
}
