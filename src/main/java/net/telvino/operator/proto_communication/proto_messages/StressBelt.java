package net.telvino.operator.proto_communication.proto_messages;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

public final class StressBelt {
    private static Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n\u0011stress_belt.proto\u001a\rforpost.proto\"\u009c\u0001\n\u0012StressBeltSettings\u0012\u001a\n\u0012manual_mode_change\u0018\u0001 \u0001(\b\u0012#\n\u0004mode\u0018\u0002 \u0001(\u000e2\u0015.StressBeltDamageMode\u0012\u0015\n\rvibro_time_ms\u0018\u0003 \u0001(\r\u0012$\n\u001cmultipleElectricShockAtDeath\u0018\u0004 \u0001(\b:\b\u0088\u00b5\u0018$\u0090\u00b5\u0018.\"H\n\u001bStressBeltCheangeDamageMode\u0012#\n\u0004mode\u0018\u0001 \u0001(\u000e2\u0015.StressBeltDamageMode:\u0004\u0088\u00b5\u0018%*\u0096\u0001\n\u0014StressBeltDamageMode\u0012\f\n\bRESERVED\u0010\u0000\u0012\t\n\u0005VIBRO\u0010\u0001\u0012\u0017\n\u0013EASY_ELECTRIC_SHOCK\u0010\u0002\u0012\u0019\n\u0015MEDIUM_ELECTRIC_SHOCK\u0010\u0003\u0012\u0017\n\u0013HARD_ELECTRIC_SHOCK\u0010\u0004\u0012\u0018\n\u0014DEATH_ELECTRIC_SHOCK\u0010\u0005B\u0012H\u0003Z\u000eforpost_serverX\u0000b\u0006proto3"}, new Descriptors.FileDescriptor[]{Forpost.getDescriptor()});
    private static final Descriptors.Descriptor internal_static_StressBeltCheangeDamageMode_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_StressBeltCheangeDamageMode_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_StressBeltSettings_descriptor = getDescriptor().getMessageTypes().get(0);
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_StressBeltSettings_fieldAccessorTable;

    static {
        String[] settingsFieldNames = {"ManualModeChange", "Mode", "VibroTimeMs", "MultipleElectricShockAtDeath"};
        internal_static_StressBeltSettings_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_StressBeltSettings_descriptor, settingsFieldNames);
        internal_static_StressBeltCheangeDamageMode_descriptor = getDescriptor().getMessageTypes().get(1);
        String[] changeModeFieldNames = {"Mode"};
        internal_static_StressBeltCheangeDamageMode_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_StressBeltCheangeDamageMode_descriptor, changeModeFieldNames);
        ExtensionRegistry registry = ExtensionRegistry.newInstance();
        registry.add(Forpost.c2SId);
        registry.add(Forpost.s2CId);
        Descriptors.FileDescriptor.internalUpdateFileDescriptor(descriptor, registry);
        Forpost.getDescriptor();
    }

    private StressBelt() {
    }

    public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
        registerAllExtensions((ExtensionRegistryLite) extensionRegistry);
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistryLite) {
    }

    public enum StressBeltDamageMode implements ProtocolMessageEnum {
        RESERVED(0),
        VIBRO(1),
        EASY_ELECTRIC_SHOCK(2),
        MEDIUM_ELECTRIC_SHOCK(3),
        HARD_ELECTRIC_SHOCK(4),
        DEATH_ELECTRIC_SHOCK(5),
        UNRECOGNIZED(-1);

        public static final int DEATH_ELECTRIC_SHOCK_VALUE = 5;
        public static final int EASY_ELECTRIC_SHOCK_VALUE = 2;
        public static final int HARD_ELECTRIC_SHOCK_VALUE = 4;
        public static final int MEDIUM_ELECTRIC_SHOCK_VALUE = 3;
        public static final int RESERVED_VALUE = 0;
        public static final int VIBRO_VALUE = 1;
        private static final StressBeltDamageMode[] VALUES = values();
        private static final Internal.EnumLiteMap<StressBeltDamageMode> internalValueMap = new Internal.EnumLiteMap<StressBeltDamageMode>() {
            @Override
            public StressBeltDamageMode findValueByNumber(int number) {
                return forNumber(number);
            }
        };
        private final int value;

        StressBeltDamageMode(int value) {
            this.value = value;
        }

        @Deprecated
        public static StressBeltDamageMode valueOf(int number) {
            return forNumber(number);
        }

        public static StressBeltDamageMode forNumber(int number) {
            if (number == 0) {
                return RESERVED;
            }
            if (number == 1) {
                return VIBRO;
            }
            if (number == 2) {
                return EASY_ELECTRIC_SHOCK;
            }
            if (number == 3) {
                return MEDIUM_ELECTRIC_SHOCK;
            }
            if (number == 4) {
                return HARD_ELECTRIC_SHOCK;
            }
            if (number != 5) {
                return null;
            }
            return DEATH_ELECTRIC_SHOCK;
        }

        public static Internal.EnumLiteMap<StressBeltDamageMode> internalGetValueMap() {
            return internalValueMap;
        }

        public final int getNumber() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            if (this != UNRECOGNIZED) {
                return (Descriptors.EnumValueDescriptor) getDescriptor().getValues().get(ordinal());
            }
            throw new IllegalStateException("Can't get the descriptor of an unrecognized enum value.");
        }

        public final Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
        }

        public static final Descriptors.EnumDescriptor getDescriptor() {
            return StressBelt.getDescriptor().getEnumTypes().get(0);
        }

        public static StressBeltDamageMode valueOf(Descriptors.EnumValueDescriptor enumValueDescriptor) {
            if (enumValueDescriptor.getType() == getDescriptor()) {
                return enumValueDescriptor.getIndex() == -1 ? UNRECOGNIZED : VALUES[enumValueDescriptor.getIndex()];
            }
            throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
        }
    }

    public interface StressBeltSettingsOrBuilder extends MessageOrBuilder {
        boolean getManualModeChange();

        StressBeltDamageMode getMode();

        int getModeValue();

        boolean getMultipleElectricShockAtDeath();

        int getVibroTimeMs();
    }

    public interface StressBeltCheangeDamageModeOrBuilder extends MessageOrBuilder {
        StressBeltDamageMode getMode();

        int getModeValue();
    }

    public static final class StressBeltSettings extends GeneratedMessageV3 implements StressBeltSettingsOrBuilder {
        public static final int MANUAL_MODE_CHANGE_FIELD_NUMBER = 1;
        public static final int MODE_FIELD_NUMBER = 2;
        public static final int MULTIPLEELECTRICSHOCKATDEATH_FIELD_NUMBER = 4;
        public static final int VIBRO_TIME_MS_FIELD_NUMBER = 3;
        private static final long serialVersionUID = 0;
        private static final StressBeltSettings DEFAULT_INSTANCE = new StressBeltSettings();
        private static final Parser<StressBeltSettings> PARSER = new AbstractParser<StressBeltSettings>() {
            public StressBeltSettings parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return new StressBeltSettings(codedInputStream, extensionRegistryLite);
            }
        };
        private byte memoizedIsInitialized;
        private int mode_;
        private boolean multipleElectricShockAtDeath_;
        private int vibroTimeMs_;
        private boolean manualModeChange_;

        private StressBeltSettings(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private StressBeltSettings() {
            this.memoizedIsInitialized = -1;
            this.manualModeChange_ = false;
            this.mode_ = 0;
            this.vibroTimeMs_ = 0;
            this.multipleElectricShockAtDeath_ = false;
        }

        public static StressBeltSettings getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<StressBeltSettings> parser() {
            return PARSER;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return StressBelt.internal_static_StressBeltSettings_descriptor;
        }

        public static StressBeltSettings parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer);
        }

        public static StressBeltSettings parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer, extensionRegistryLite);
        }

        public static StressBeltSettings parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString);
        }

        public static StressBeltSettings parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString, extensionRegistryLite);
        }

        public static StressBeltSettings parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bytes);
        }

        public static StressBeltSettings parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bytes, extensionRegistryLite);
        }

        public static StressBeltSettings parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
        }

        public static StressBeltSettings parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static StressBeltSettings parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
        }

        public static StressBeltSettings parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static StressBeltSettings parseFrom(CodedInputStream codedInputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
        }

        public static StressBeltSettings parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(StressBeltSettings stressBeltSettings) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(stressBeltSettings);
        }

        protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unusedPrivateParameter) {
            return new StressBeltSettings();
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private StressBeltSettings(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            this();
            Objects.requireNonNull(extensionRegistryLite);
            UnknownFieldSet.Builder newBuilder = UnknownFieldSet.newBuilder();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int readTag = codedInputStream.readTag();
                        if (readTag != 0) {
                            if (readTag != 8) {
                                if (readTag != 16) {
                                    if (readTag != 24) {
                                        if (readTag != 32) {
                                            if (!parseUnknownField(codedInputStream, newBuilder, extensionRegistryLite, readTag)) {
                                                done = true;
                                            }
                                        } else {
                                            this.multipleElectricShockAtDeath_ = codedInputStream.readBool();
                                        }
                                    } else {
                                        this.vibroTimeMs_ = codedInputStream.readUInt32();
                                    }
                                } else {
                                    this.mode_ = codedInputStream.readEnum();
                                }
                            } else {
                                this.manualModeChange_ = codedInputStream.readBool();
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e) {
                        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                    }
                } catch (Throwable error) {
                    this.unknownFields = newBuilder.build();
                    makeExtensionsImmutable();
                    throw error;
                }
            }
            this.unknownFields = newBuilder.build();
            makeExtensionsImmutable();
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return StressBelt.internal_static_StressBeltSettings_fieldAccessorTable.ensureFieldAccessorsInitialized(StressBeltSettings.class, Builder.class);
        }

        public boolean getManualModeChange() {
            return this.manualModeChange_;
        }

        public int getModeValue() {
            return this.mode_;
        }

        public StressBeltDamageMode getMode() {
            StressBeltDamageMode valueOf = StressBeltDamageMode.valueOf(this.mode_);
            return valueOf == null ? StressBeltDamageMode.UNRECOGNIZED : valueOf;
        }

        public int getVibroTimeMs() {
            return this.vibroTimeMs_;
        }

        public boolean getMultipleElectricShockAtDeath() {
            return this.multipleElectricShockAtDeath_;
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            boolean manualModeChange = this.manualModeChange_;
            if (manualModeChange) {
                codedOutputStream.writeBool(1, manualModeChange);
            }
            if (this.mode_ != StressBeltDamageMode.RESERVED.getNumber()) {
                codedOutputStream.writeEnum(2, this.mode_);
            }
            int vibroTimeMs = this.vibroTimeMs_;
            if (vibroTimeMs != 0) {
                codedOutputStream.writeUInt32(3, vibroTimeMs);
            }
            boolean multipleElectricShockAtDeath = this.multipleElectricShockAtDeath_;
            if (multipleElectricShockAtDeath) {
                codedOutputStream.writeBool(4, multipleElectricShockAtDeath);
            }
            this.unknownFields.writeTo(codedOutputStream);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            boolean manualModeChange = this.manualModeChange_;
            int fieldsSize = 0;
            if (manualModeChange) {
                fieldsSize = 0 + CodedOutputStream.computeBoolSize(1, manualModeChange);
            }
            if (this.mode_ != StressBeltDamageMode.RESERVED.getNumber()) {
                fieldsSize += CodedOutputStream.computeEnumSize(2, this.mode_);
            }
            int vibroTimeMs = this.vibroTimeMs_;
            if (vibroTimeMs != 0) {
                fieldsSize += CodedOutputStream.computeUInt32Size(3, vibroTimeMs);
            }
            boolean multipleElectricShockAtDeath = this.multipleElectricShockAtDeath_;
            if (multipleElectricShockAtDeath) {
                fieldsSize += CodedOutputStream.computeBoolSize(4, multipleElectricShockAtDeath);
            }
            int serializedSize = fieldsSize + this.unknownFields.getSerializedSize();
            this.memoizedSize = serializedSize;
            return serializedSize;
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof StressBeltSettings)) {
                return super.equals(obj);
            }
            StressBeltSettings stressBeltSettings = (StressBeltSettings) obj;
            if (getManualModeChange() != stressBeltSettings.getManualModeChange() || this.mode_ != stressBeltSettings.mode_ || getVibroTimeMs() != stressBeltSettings.getVibroTimeMs() || getMultipleElectricShockAtDeath() != stressBeltSettings.getMultipleElectricShockAtDeath() || !this.unknownFields.equals(stressBeltSettings.unknownFields)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            int memoized = this.memoizedHashCode;
            if (memoized != 0) {
                return memoized;
            }
            int hashCode = ((((((((779 + getDescriptor().hashCode()) * 37 + 1) * 53 + Internal.hashBoolean(getManualModeChange())) * 37 + 2) * 53 + this.mode_) * 37 + 3) * 53 + getVibroTimeMs()) * 37 + 4) * 53 + Internal.hashBoolean(getMultipleElectricShockAtDeath());
            int hashCode2 = (hashCode * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hashCode2;
            return hashCode2;
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
            return new Builder(builderParent);
        }

        public Parser<StressBeltSettings> getParserForType() {
            return PARSER;
        }

        public StressBeltSettings getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements StressBeltSettingsOrBuilder {
            private boolean manualModeChange_;
            private boolean multipleElectricShockAtDeath_;
            private int mode_;
            private int vibroTimeMs_;

            public static final Descriptors.Descriptor getDescriptor() {
                return StressBelt.internal_static_StressBeltSettings_descriptor;
            }

            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return StressBelt.internal_static_StressBeltSettings_fieldAccessorTable.ensureFieldAccessorsInitialized(StressBeltSettings.class, Builder.class);
            }

            private Builder() {
                this.mode_ = 0;
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent builderParent) {
                super(builderParent);
                this.mode_ = 0;
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                boolean unused = StressBeltSettings.alwaysUseFieldBuilders;
            }

            public Builder clear() {
                super.clear();
                this.manualModeChange_ = false;
                this.mode_ = 0;
                this.vibroTimeMs_ = 0;
                this.multipleElectricShockAtDeath_ = false;
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return StressBelt.internal_static_StressBeltSettings_descriptor;
            }

            public StressBeltSettings getDefaultInstanceForType() {
                return StressBeltSettings.getDefaultInstance();
            }

            public StressBeltSettings build() {
                StressBeltSettings buildPartial = buildPartial();
                if (buildPartial.isInitialized()) {
                    return buildPartial;
                }
                throw newUninitializedMessageException(buildPartial);
            }

            public StressBeltSettings buildPartial() {
                StressBeltSettings stressBeltSettings = new StressBeltSettings(this);
                stressBeltSettings.manualModeChange_ = this.manualModeChange_;
                stressBeltSettings.mode_ = this.mode_;
                stressBeltSettings.vibroTimeMs_ = this.vibroTimeMs_;
                stressBeltSettings.multipleElectricShockAtDeath_ = this.multipleElectricShockAtDeath_;
                onBuilt();
                return stressBeltSettings;
            }

            public Builder clone() {
                return (Builder) super.clone();
            }

            public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return (Builder) super.setField(fieldDescriptor, obj);
            }

            public Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
                return (Builder) super.clearField(fieldDescriptor);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
                return (Builder) super.clearOneof(oneofDescriptor);
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int index, Object obj) {
                return (Builder) super.setRepeatedField(fieldDescriptor, index, obj);
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return (Builder) super.addRepeatedField(fieldDescriptor, obj);
            }

            public Builder mergeFrom(Message message) {
                if (message instanceof StressBeltSettings) {
                    return mergeFrom((StressBeltSettings) message);
                }
                super.mergeFrom(message);
                return this;
            }

            public Builder mergeFrom(StressBeltSettings stressBeltSettings) {
                if (stressBeltSettings == StressBeltSettings.getDefaultInstance()) {
                    return this;
                }
                if (stressBeltSettings.getManualModeChange()) {
                    setManualModeChange(stressBeltSettings.getManualModeChange());
                }
                if (stressBeltSettings.mode_ != 0) {
                    setModeValue(stressBeltSettings.getModeValue());
                }
                if (stressBeltSettings.getVibroTimeMs() != 0) {
                    setVibroTimeMs(stressBeltSettings.getVibroTimeMs());
                }
                if (stressBeltSettings.getMultipleElectricShockAtDeath()) {
                    setMultipleElectricShockAtDeath(stressBeltSettings.getMultipleElectricShockAtDeath());
                }
                mergeUnknownFields(stressBeltSettings.unknownFields);
                onChanged();
                return this;
            }

            public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                StressBeltSettings stressBeltSettings = null;
                try {
                    StressBeltSettings parsePartialFrom = StressBeltSettings.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                    if (parsePartialFrom != null) {
                        mergeFrom(parsePartialFrom);
                    }
                    return this;
                } catch (InvalidProtocolBufferException e) {
                    stressBeltSettings = (StressBeltSettings) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (stressBeltSettings != null) {
                        mergeFrom(stressBeltSettings);
                    }
                }
            }

            public boolean getManualModeChange() {
                return this.manualModeChange_;
            }

            public Builder setManualModeChange(boolean value) {
                this.manualModeChange_ = value;
                onChanged();
                return this;
            }

            public Builder clearManualModeChange() {
                this.manualModeChange_ = false;
                onChanged();
                return this;
            }

            public int getModeValue() {
                return this.mode_;
            }

            public Builder setModeValue(int value) {
                this.mode_ = value;
                onChanged();
                return this;
            }

            public StressBeltDamageMode getMode() {
                StressBeltDamageMode valueOf = StressBeltDamageMode.valueOf(this.mode_);
                return valueOf == null ? StressBeltDamageMode.UNRECOGNIZED : valueOf;
            }

            public Builder setMode(StressBeltDamageMode stressBeltDamageMode) {
                Objects.requireNonNull(stressBeltDamageMode);
                this.mode_ = stressBeltDamageMode.getNumber();
                onChanged();
                return this;
            }

            public Builder clearMode() {
                this.mode_ = 0;
                onChanged();
                return this;
            }

            public int getVibroTimeMs() {
                return this.vibroTimeMs_;
            }

            public Builder setVibroTimeMs(int value) {
                this.vibroTimeMs_ = value;
                onChanged();
                return this;
            }

            public Builder clearVibroTimeMs() {
                this.vibroTimeMs_ = 0;
                onChanged();
                return this;
            }

            public boolean getMultipleElectricShockAtDeath() {
                return this.multipleElectricShockAtDeath_;
            }

            public Builder setMultipleElectricShockAtDeath(boolean value) {
                this.multipleElectricShockAtDeath_ = value;
                onChanged();
                return this;
            }

            public Builder clearMultipleElectricShockAtDeath() {
                this.multipleElectricShockAtDeath_ = false;
                onChanged();
                return this;
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
                return (Builder) super.setUnknownFields(unknownFieldSet);
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
                return (Builder) super.mergeUnknownFields(unknownFieldSet);
            }

            public final boolean isInitialized() {
                return true;
            }
        }
    }

    public static final class StressBeltCheangeDamageMode extends GeneratedMessageV3 implements StressBeltCheangeDamageModeOrBuilder {
        public static final int MODE_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0;
        private static final StressBeltCheangeDamageMode DEFAULT_INSTANCE = new StressBeltCheangeDamageMode();
        private static final Parser<StressBeltCheangeDamageMode> PARSER = new AbstractParser<StressBeltCheangeDamageMode>() {
            public StressBeltCheangeDamageMode parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return new StressBeltCheangeDamageMode(codedInputStream, extensionRegistryLite);
            }
        };
        private byte memoizedIsInitialized;
        private int mode_;

        private StressBeltCheangeDamageMode(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private StressBeltCheangeDamageMode() {
            this.memoizedIsInitialized = -1;
            this.mode_ = 0;
        }

        public static StressBeltCheangeDamageMode getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<StressBeltCheangeDamageMode> parser() {
            return PARSER;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return StressBelt.internal_static_StressBeltCheangeDamageMode_descriptor;
        }

        public static StressBeltCheangeDamageMode parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer);
        }

        public static StressBeltCheangeDamageMode parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer, extensionRegistryLite);
        }

        public static StressBeltCheangeDamageMode parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString);
        }

        public static StressBeltCheangeDamageMode parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString, extensionRegistryLite);
        }

        public static StressBeltCheangeDamageMode parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bytes);
        }

        public static StressBeltCheangeDamageMode parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bytes, extensionRegistryLite);
        }

        public static StressBeltCheangeDamageMode parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
        }

        public static StressBeltCheangeDamageMode parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static StressBeltCheangeDamageMode parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
        }

        public static StressBeltCheangeDamageMode parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static StressBeltCheangeDamageMode parseFrom(CodedInputStream codedInputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
        }

        public static StressBeltCheangeDamageMode parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(StressBeltCheangeDamageMode stressBeltCheangeDamageMode) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(stressBeltCheangeDamageMode);
        }

        protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unusedPrivateParameter) {
            return new StressBeltCheangeDamageMode();
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private StressBeltCheangeDamageMode(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            this();
            Objects.requireNonNull(extensionRegistryLite);
            UnknownFieldSet.Builder newBuilder = UnknownFieldSet.newBuilder();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int readTag = codedInputStream.readTag();
                        if (readTag != 0) {
                            if (readTag != 8) {
                                if (!parseUnknownField(codedInputStream, newBuilder, extensionRegistryLite, readTag)) {
                                    done = true;
                                }
                            } else {
                                this.mode_ = codedInputStream.readEnum();
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e) {
                        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                    }
                } catch (Throwable error) {
                    this.unknownFields = newBuilder.build();
                    makeExtensionsImmutable();
                    throw error;
                }
            }
            this.unknownFields = newBuilder.build();
            makeExtensionsImmutable();
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return StressBelt.internal_static_StressBeltCheangeDamageMode_fieldAccessorTable.ensureFieldAccessorsInitialized(StressBeltCheangeDamageMode.class, Builder.class);
        }

        public int getModeValue() {
            return this.mode_;
        }

        public StressBeltDamageMode getMode() {
            StressBeltDamageMode valueOf = StressBeltDamageMode.valueOf(this.mode_);
            return valueOf == null ? StressBeltDamageMode.UNRECOGNIZED : valueOf;
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            if (this.mode_ != StressBeltDamageMode.RESERVED.getNumber()) {
                codedOutputStream.writeEnum(1, this.mode_);
            }
            this.unknownFields.writeTo(codedOutputStream);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int fieldsSize = 0;
            if (this.mode_ != StressBeltDamageMode.RESERVED.getNumber()) {
                fieldsSize = 0 + CodedOutputStream.computeEnumSize(1, this.mode_);
            }
            int serializedSize = fieldsSize + this.unknownFields.getSerializedSize();
            this.memoizedSize = serializedSize;
            return serializedSize;
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof StressBeltCheangeDamageMode)) {
                return super.equals(obj);
            }
            StressBeltCheangeDamageMode stressBeltCheangeDamageMode = (StressBeltCheangeDamageMode) obj;
            if (this.mode_ != stressBeltCheangeDamageMode.mode_ || !this.unknownFields.equals(stressBeltCheangeDamageMode.unknownFields)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            int memoized = this.memoizedHashCode;
            if (memoized != 0) {
                return memoized;
            }
            int hashCode = this.unknownFields.hashCode() + ((((779 + getDescriptor().hashCode()) * 37 + 1) * 53 + this.mode_) * 29);
            this.memoizedHashCode = hashCode;
            return hashCode;
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
            return new Builder(builderParent);
        }

        public Parser<StressBeltCheangeDamageMode> getParserForType() {
            return PARSER;
        }

        public StressBeltCheangeDamageMode getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements StressBeltCheangeDamageModeOrBuilder {
            private int mode_;

            public static final Descriptors.Descriptor getDescriptor() {
                return StressBelt.internal_static_StressBeltCheangeDamageMode_descriptor;
            }

            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return StressBelt.internal_static_StressBeltCheangeDamageMode_fieldAccessorTable.ensureFieldAccessorsInitialized(StressBeltCheangeDamageMode.class, Builder.class);
            }

            private Builder() {
                this.mode_ = 0;
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent builderParent) {
                super(builderParent);
                this.mode_ = 0;
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                boolean unused = StressBeltCheangeDamageMode.alwaysUseFieldBuilders;
            }

            public Builder clear() {
                super.clear();
                this.mode_ = 0;
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return StressBelt.internal_static_StressBeltCheangeDamageMode_descriptor;
            }

            public StressBeltCheangeDamageMode getDefaultInstanceForType() {
                return StressBeltCheangeDamageMode.getDefaultInstance();
            }

            public StressBeltCheangeDamageMode build() {
                StressBeltCheangeDamageMode buildPartial = buildPartial();
                if (buildPartial.isInitialized()) {
                    return buildPartial;
                }
                throw newUninitializedMessageException(buildPartial);
            }

            public StressBeltCheangeDamageMode buildPartial() {
                StressBeltCheangeDamageMode stressBeltCheangeDamageMode = new StressBeltCheangeDamageMode(this);
                stressBeltCheangeDamageMode.mode_ = this.mode_;
                onBuilt();
                return stressBeltCheangeDamageMode;
            }

            public Builder clone() {
                return (Builder) super.clone();
            }

            public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return (Builder) super.setField(fieldDescriptor, obj);
            }

            public Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
                return (Builder) super.clearField(fieldDescriptor);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
                return (Builder) super.clearOneof(oneofDescriptor);
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int index, Object obj) {
                return (Builder) super.setRepeatedField(fieldDescriptor, index, obj);
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return (Builder) super.addRepeatedField(fieldDescriptor, obj);
            }

            public Builder mergeFrom(Message message) {
                if (message instanceof StressBeltCheangeDamageMode) {
                    return mergeFrom((StressBeltCheangeDamageMode) message);
                }
                super.mergeFrom(message);
                return this;
            }

            public Builder mergeFrom(StressBeltCheangeDamageMode stressBeltCheangeDamageMode) {
                if (stressBeltCheangeDamageMode == StressBeltCheangeDamageMode.getDefaultInstance()) {
                    return this;
                }
                if (stressBeltCheangeDamageMode.mode_ != 0) {
                    setModeValue(stressBeltCheangeDamageMode.getModeValue());
                }
                mergeUnknownFields(stressBeltCheangeDamageMode.unknownFields);
                onChanged();
                return this;
            }

            public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                StressBeltCheangeDamageMode stressBeltCheangeDamageMode = null;
                try {
                    StressBeltCheangeDamageMode parsePartialFrom = StressBeltCheangeDamageMode.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                    if (parsePartialFrom != null) {
                        mergeFrom(parsePartialFrom);
                    }
                    return this;
                } catch (InvalidProtocolBufferException e) {
                    stressBeltCheangeDamageMode = (StressBeltCheangeDamageMode) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (stressBeltCheangeDamageMode != null) {
                        mergeFrom(stressBeltCheangeDamageMode);
                    }
                }
            }

            public int getModeValue() {
                return this.mode_;
            }

            public Builder setModeValue(int value) {
                this.mode_ = value;
                onChanged();
                return this;
            }

            public StressBeltDamageMode getMode() {
                StressBeltDamageMode valueOf = StressBeltDamageMode.valueOf(this.mode_);
                return valueOf == null ? StressBeltDamageMode.UNRECOGNIZED : valueOf;
            }

            public Builder setMode(StressBeltDamageMode stressBeltDamageMode) {
                Objects.requireNonNull(stressBeltDamageMode);
                this.mode_ = stressBeltDamageMode.getNumber();
                onChanged();
                return this;
            }

            public Builder clearMode() {
                this.mode_ = 0;
                onChanged();
                return this;
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
                return (Builder) super.setUnknownFields(unknownFieldSet);
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
                return (Builder) super.mergeUnknownFields(unknownFieldSet);
            }

            public final boolean isInitialized() {
                return true;
            }
        }
    }
}
