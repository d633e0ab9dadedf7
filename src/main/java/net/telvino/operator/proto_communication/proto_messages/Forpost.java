package net.telvino.operator.proto_communication.proto_messages;

import com.google.protobuf.DescriptorProtos;
import com.google.protobuf.DescriptorProtos.FieldOptions;
import com.google.protobuf.DescriptorProtos.FileOptions;
import com.google.protobuf.DescriptorProtos.MessageOptions;
import com.google.protobuf.Descriptors.FileDescriptor;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.GeneratedMessage.GeneratedExtension;

public final class Forpost {
    public static final int TXT_NAME_FIELD_NUMBER = 50001;
    public static final GeneratedExtension<FieldOptions, String> txtName = GeneratedMessage.newFileScopedGeneratedExtension(String.class, null);
    public static final int C2S_ID_FIELD_NUMBER = 50001;
    public static final GeneratedExtension<MessageOptions, Integer> c2SId = GeneratedMessage.newFileScopedGeneratedExtension(Integer.class, null);
    public static final int S2C_ID_FIELD_NUMBER = 50002;
    public static final GeneratedExtension<MessageOptions, Integer> s2CId = GeneratedMessage.newFileScopedGeneratedExtension(Integer.class, null);
    public static final int TXT_CMD_FIELD_NUMBER = 50003;
    public static final GeneratedExtension<MessageOptions, String> txtCmd = GeneratedMessage.newFileScopedGeneratedExtension(String.class, null);
    public static final int STM_FILENAME_FIELD_NUMBER = 50001;
    public static final GeneratedExtension<FileOptions, String> stmFilename = GeneratedMessage.newFileScopedGeneratedExtension(String.class, null);
    public static final int S2C_BASE_FIELD_NUMBER = 50002;
    public static final GeneratedExtension<FileOptions, Integer> s2CBase = GeneratedMessage.newFileScopedGeneratedExtension(Integer.class, null);
    public static final int C2S_BASE_FIELD_NUMBER = 50003;
    public static final GeneratedExtension<FileOptions, Integer> c2SBase = GeneratedMessage.newFileScopedGeneratedExtension(Integer.class, null);
    private static FileDescriptor descriptor = FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n\rforpost.proto\u001a google/protobuf/descriptor.proto:1\n\btxt_name\u0012\u001d.google.protobuf.FieldOptions\u0018\u00d1\u0086\u0003 \u0001(\t:1\n\u0006c2s_id\u0012\u001f.google.protobuf.MessageOptions\u0018\u00d1\u0086\u0003 \u0001(\r:1\n\u0006s2c_id\u0012\u001f.google.protobuf.MessageOptions\u0018\u00d2\u0086\u0003 \u0001(\r:2\n\u0007txt_cmd\u0012\u001f.google.protobuf.MessageOptions\u0018\u00d3\u0086\u0003 \u0001(\t:4\n\fstm_filename\u0012\u001c.google.protobuf.FileOptions\u0018\u00d1\u0086\u0003 \u0001(\t:0\n\bs2c_base\u0012\u001c.google.protobuf.FileOptions\u0018\u00d2\u0086\u0003 \u0001(\u0005:0\n\bc2s_base\u0012\u001c.google.protobuf.FileOptions\u0018\u00d3\u0086\u0003 \u0001(\u0005b\u0006proto3"}, new FileDescriptor[]{DescriptorProtos.getDescriptor()});

    static {
        txtName.internalInit(descriptor.getExtensions().get(0));
        c2SId.internalInit(descriptor.getExtensions().get(1));
        s2CId.internalInit(descriptor.getExtensions().get(2));
        txtCmd.internalInit(descriptor.getExtensions().get(3));
        stmFilename.internalInit(descriptor.getExtensions().get(4));
        s2CBase.internalInit(descriptor.getExtensions().get(5));
        c2SBase.internalInit(descriptor.getExtensions().get(6));
        DescriptorProtos.getDescriptor();
    }

    private Forpost() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistryLite) {
        extensionRegistryLite.add(txtName);
        extensionRegistryLite.add(c2SId);
        extensionRegistryLite.add(s2CId);
        extensionRegistryLite.add(txtCmd);
        extensionRegistryLite.add(stmFilename);
        extensionRegistryLite.add(s2CBase);
        extensionRegistryLite.add(c2SBase);
    }

    public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
        registerAllExtensions((ExtensionRegistryLite) extensionRegistry);
    }

    public static FileDescriptor getDescriptor() {
        return descriptor;
    }
}
