/*
 * Maps a PacketRec's type to a model instance, caching one instance per type string and resetting
 * its packet on reuse; types absent from PacketReceiveType.classHashMap give null.
 */
package com.quanenix.play.controller.chat.packet.receive;

import java.util.WeakHashMap;

public class PRecFactory {

    /**
     * Keys are weak, so an entry can vanish once its type string is no longer strongly referenced,
     * after which a new instance is built.
     */
    private static WeakHashMap<String, BaseDataRecModel> factoryMap;

    static {
        factoryMap = new WeakHashMap<>();
    }

    public static BaseDataRecModel create(PacketRec rec) {
        String type = rec.type;
        BaseDataRecModel exist = factoryMap.get(type);
        if (exist != null) {
            exist.setPacketRec(rec);
            return exist;
        }
        Class cls = PacketReceiveType.classHashMap.get(type);
        if (cls == null) {
            return null;
        }
        BaseDataRecModel mo = null;
        // If reflection fails, null is returned and nothing is cached.
        try {
            mo = (BaseDataRecModel) cls.newInstance();
            mo.setPacketRec(rec);
            factoryMap.put(type, mo);
        } catch (InstantiationException e) {

        } catch (IllegalAccessException e) {

        }
        return mo;
    }

}
