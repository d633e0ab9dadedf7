package net.telvino.operator.proto_communication.proto_messages;

import com.google.protobuf.AbstractMessageLite;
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
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class BombPro {
    private BombPro() {
    }

    public static void registerAllExtensions(
            ExtensionRegistry registry) {
        registerAllExtensions(
                (ExtensionRegistryLite) registry);
    }

    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

    public interface bobmProActionsOrBuilder extends
            MessageOrBuilder {

        /**
         * <code>fixed32 deviceUniquId = 1;</code>
         */
        int getDeviceUniquId();

        /**
         * <code>.ActionsTypeEnum ActionsType = 2;</code>
         */
        int getActionsTypeValue();

        /**
         * <code>.ActionsTypeEnum ActionsType = 2;</code>
         */
        ActionsTypeEnum getActionsType();

        /**
         * <code>uint32 playerId = 3;</code>
         */
        int getPlayerId();
    }

    /**
     * Protobuf type {@code bobmProActions}
     */
    public static final class bobmProActions extends
            GeneratedMessageV3 implements
            bobmProActionsOrBuilder {
        private static final long serialVersionUID = 0L;
        /**
         * <code>fixed32 deviceUniquId = 1;</code>
         */
        public static final int DEVICEUNIQUID_FIELD_NUMBER = 1;
        /**
         * <code>.ActionsTypeEnum ActionsType = 2;</code>
         */
        public static final int ACTIONSTYPE_FIELD_NUMBER = 2;
        private static final bobmProActions DEFAULT_INSTANCE = new bobmProActions();
        private static final Parser<bobmProActions>
                PARSER = new AbstractParser<bobmProActions>() {
            @Override
            public bobmProActions parsePartialFrom(
                    final CodedInputStream input,
                    final ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new bobmProActions(input, extensionRegistry);
            }
        };

        private byte memoizedIsInitialized = -1;
        private int deviceUniquId_;
        private int actionsType_;
        private int playerId_;

        // Use bobmProActions.newBuilder() to construct.
        private bobmProActions(final GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private bobmProActions() {
            actionsType_ = 0;
        }

        /**
         * <code>uint32 playerId = 3;</code>
         */
        public static final int PLAYERID_FIELD_NUMBER = 3;

        public static final Descriptors.Descriptor
        getDescriptor() {
            return BombPro.internal_static_bobmProActions_descriptor;
        }

        public static bobmProActions getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<bobmProActions> parser() {
            return PARSER;
        }

        public static bobmProActions parseFrom(
                final ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static bobmProActions parseFrom(
                final ByteBuffer data,
                final ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static bobmProActions parseFrom(
                final ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static bobmProActions parseFrom(
                final ByteString data,
                final ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static bobmProActions parseFrom(final byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static bobmProActions parseFrom(
                final byte[] data,
                final ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static bobmProActions parseFrom(final InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static bobmProActions parseFrom(
                final InputStream input,
                final ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static bobmProActions parseDelimitedFrom(final InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static bobmProActions parseDelimitedFrom(
                final InputStream input,
                final ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static bobmProActions parseFrom(
                final CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static bobmProActions parseFrom(
                final CodedInputStream input,
                final ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(final bobmProActions prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        protected Object newInstance(
                final UnusedPrivateParameter unused) {
            return new bobmProActions();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        private bobmProActions(
                final CodedInputStream input,
                final ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            Objects.requireNonNull(extensionRegistry);
            final UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    final int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 13:
                            deviceUniquId_ = input.readFixed32();
                            break;
                        case 16:
                            actionsType_ = input.readEnum();
                            break;
                        case 24:
                            playerId_ = input.readUInt32();
                            break;
                        default:
                            if (!parseUnknownField(
                                    input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (final InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (final IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        @Override
        public int getDeviceUniquId() {
            return deviceUniquId_;
        }

        @Override
        public int getActionsTypeValue() {
            return actionsType_;
        }

        @Override
        public ActionsTypeEnum getActionsType() {
            final ActionsTypeEnum result = ActionsTypeEnum.forNumber(actionsType_);
            return result == null ? ActionsTypeEnum.UNRECOGNIZED : result;
        }

        @Override
        public int getPlayerId() {
            return playerId_;
        }

        @Override
        public final boolean isInitialized() {
            final byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(final CodedOutputStream output)
                throws IOException {
            if (deviceUniquId_ != 0) {
                output.writeFixed32(1, deviceUniquId_);
            }
            if (actionsType_ != ActionsTypeEnum.UNKNOWN_STATE.getNumber()) {
                output.writeEnum(2, actionsType_);
            }
            if (playerId_ != 0) {
                output.writeUInt32(3, playerId_);
            }
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (deviceUniquId_ != 0) {
                size += CodedOutputStream
                        .computeFixed32Size(1, deviceUniquId_);
            }
            if (actionsType_ != ActionsTypeEnum.UNKNOWN_STATE.getNumber()) {
                size += CodedOutputStream
                        .computeEnumSize(2, actionsType_);
            }
            if (playerId_ != 0) {
                size += CodedOutputStream
                        .computeUInt32Size(3, playerId_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof bobmProActions)) {
                return super.equals(obj);
            }
            final bobmProActions other = (bobmProActions) obj;

            if (getDeviceUniquId()
                    != other.getDeviceUniquId()) return false;
            if (actionsType_ != other.actionsType_) return false;
            if (getPlayerId()
                    != other.getPlayerId()) return false;
            if (!unknownFields.equals(other.unknownFields)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + 1;
            hash = (53 * hash) + getDeviceUniquId();
            hash = (37 * hash) + 2;
            hash = (53 * hash) + actionsType_;
            hash = (37 * hash) + 3;
            hash = (53 * hash) + getPlayerId();
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(
                final BuilderParent parent) {
            final Builder builder = new Builder(parent);
            return builder;
        }

        @Override
        public bobmProActions getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public Parser<bobmProActions> getParserForType() {
            return PARSER;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return BombPro.internal_static_bobmProActions_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            bobmProActions.class, Builder.class);
        }

        /**
         * Protobuf type {@code bobmProActions}
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<
                        Builder> implements
                bobmProActionsOrBuilder {
            /**
             * <code>fixed32 deviceUniquId = 1;</code>
             */
            private int deviceUniquId_;

            /**
             * <code>.ActionsTypeEnum ActionsType = 2;</code>
             */
            private int actionsType_ = 0;

            // Construct using bobmProActions.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    final BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor
            getDescriptor() {
                return BombPro.internal_static_bobmProActions_descriptor;
            }

            @Override
            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return BombPro.internal_static_bobmProActions_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                bobmProActions.class, Builder.class);
            }

            private void maybeForceBuilderInitialization() {
                if (bobmProActions
                        .alwaysUseFieldBuilders) {
                }
            }

            @Override
            public Builder clear() {
                super.clear();
                deviceUniquId_ = 0;

                actionsType_ = 0;

                playerId_ = 0;

                return this;
            }
            /**
             * <code>uint32 playerId = 3;</code>
             */
            private int playerId_;

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return BombPro.internal_static_bobmProActions_descriptor;
            }

            @Override
            public bobmProActions getDefaultInstanceForType() {
                return bobmProActions.getDefaultInstance();
            }

            @Override
            public bobmProActions build() {
                final bobmProActions result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public bobmProActions buildPartial() {
                final bobmProActions result = new bobmProActions(this);
                buildPartial0(result);
                onBuilt();
                return result;
            }

            private void buildPartial0(final bobmProActions result) {
                result.deviceUniquId_ = deviceUniquId_;
                result.actionsType_ = actionsType_;
                result.playerId_ = playerId_;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public Builder setField(
                    final Descriptors.FieldDescriptor field,
                    final Object value) {
                return super.setField(field, value);
            }

            @Override
            public Builder clearField(
                    final Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public Builder clearOneof(
                    final Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(
                    final Descriptors.FieldDescriptor field,
                    final int index, final Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(
                    final Descriptors.FieldDescriptor field,
                    final Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(final Message other) {
                if (other instanceof bobmProActions) {
                    return mergeFrom((bobmProActions) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(final bobmProActions other) {
                if (other == bobmProActions.getDefaultInstance())
                    return this;
                if (other.getDeviceUniquId() != 0) {
                    setDeviceUniquId(other.getDeviceUniquId());
                }
                if (other.actionsType_ != 0) {
                    setActionsTypeValue(other.getActionsTypeValue());
                }
                if (other.getPlayerId() != 0) {
                    setPlayerId(other.getPlayerId());
                }
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public Builder mergeFrom(
                    final CodedInputStream input,
                    final ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                bobmProActions parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (final InvalidProtocolBufferException e) {
                    parsedMessage = (bobmProActions) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public int getDeviceUniquId() {
                return deviceUniquId_;
            }

            /**
             * <code>fixed32 deviceUniquId = 1;</code>
             *
             * @return This builder for chaining.
             */
            public Builder setDeviceUniquId(final int value) {

                deviceUniquId_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>fixed32 deviceUniquId = 1;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearDeviceUniquId() {
                deviceUniquId_ = 0;
                onChanged();
                return this;
            }

            @Override
            public int getActionsTypeValue() {
                return actionsType_;
            }

            /**
             * <code>.ActionsTypeEnum ActionsType = 2;</code>
             *
             * @return This builder for chaining.
             */
            public Builder setActionsTypeValue(final int value) {
                actionsType_ = value;
                onChanged();
                return this;
            }

            @Override
            public ActionsTypeEnum getActionsType() {
                final ActionsTypeEnum result = ActionsTypeEnum.forNumber(actionsType_);
                return result == null ? ActionsTypeEnum.UNRECOGNIZED : result;
            }

            /**
             * <code>.ActionsTypeEnum ActionsType = 2;</code>
             *
             * @return This builder for chaining.
             */
            public Builder setActionsType(final ActionsTypeEnum value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                actionsType_ = value.getNumber();
                onChanged();
                return this;
            }

            /**
             * <code>.ActionsTypeEnum ActionsType = 2;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearActionsType() {
                actionsType_ = 0;
                onChanged();
                return this;
            }

            @Override
            public int getPlayerId() {
                return playerId_;
            }

            /**
             * <code>uint32 playerId = 3;</code>
             *
             * @return This builder for chaining.
             */
            public Builder setPlayerId(final int value) {

                playerId_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>uint32 playerId = 3;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearPlayerId() {
                playerId_ = 0;
                onChanged();
                return this;
            }
        }
    }

    public enum ActionsTypeEnum
            implements Internal.EnumLite,
            ProtocolMessageEnum {
        /**
         * <code>UNKNOWN_STATE = 0;</code>
         */
        UNKNOWN_STATE(0),
        /**
         * <code>ACTIVATION = 1;</code>
         */
        ACTIVATION(1),
        /**
         * <code>ACTIVATED = 2;</code>
         */
        ACTIVATED(2),
        /**
         * <code>ACTIVATION_BREAK = 3;</code>
         */
        ACTIVATION_BREAK(3),
        /**
         * <code>DEACTIVATION = 4;</code>
         */
        DEACTIVATION(4),
        /**
         * <code>DEACTIVATED = 5;</code>
         */
        DEACTIVATED(5),
        /**
         * <code>DEACTIVATION_BREAK = 6;</code>
         */
        DEACTIVATION_BREAK(6),
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>UNKNOWN_STATE = 0;</code>
         */
        public static final int UNKNOWN_STATE_VALUE = 0;
        /**
         * <code>ACTIVATION = 1;</code>
         */
        public static final int ACTIVATION_VALUE = 1;
        /**
         * <code>ACTIVATED = 2;</code>
         */
        public static final int ACTIVATED_VALUE = 2;
        /**
         * <code>ACTIVATION_BREAK = 3;</code>
         */
        public static final int ACTIVATION_BREAK_VALUE = 3;
        /**
         * <code>DEACTIVATION = 4;</code>
         */
        public static final int DEACTIVATION_VALUE = 4;
        /**
         * <code>DEACTIVATED = 5;</code>
         */
        public static final int DEACTIVATED_VALUE = 5;
        /**
         * <code>DEACTIVATION_BREAK = 6;</code>
         */
        public static final int DEACTIVATION_BREAK_VALUE = 6;
        private static final Internal.EnumLiteMap<
                ActionsTypeEnum> internalValueMap =
                new Internal.EnumLiteMap<ActionsTypeEnum>() {
                    @Override
                    public ActionsTypeEnum findValueByNumber(final int number) {
                        return ActionsTypeEnum.forNumber(number);
                    }
                };
        private static final ActionsTypeEnum[] VALUES = values();
        private final int value;

        ActionsTypeEnum(final int value) {
            this.value = value;
        }

        /**
         * Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static ActionsTypeEnum valueOf(final int value) {
            return forNumber(value);
        }

        public static ActionsTypeEnum forNumber(final int value) {
            switch (value) {
                case 0:
                    return UNKNOWN_STATE;
                case 1:
                    return ACTIVATION;
                case 2:
                    return ACTIVATED;
                case 3:
                    return ACTIVATION_BREAK;
                case 4:
                    return DEACTIVATION;
                case 5:
                    return DEACTIVATED;
                case 6:
                    return DEACTIVATION_BREAK;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<ActionsTypeEnum>
        internalGetValueMap() {
            return internalValueMap;
        }

        public static final Descriptors.EnumDescriptor
        getDescriptor() {
            return BombPro.getDescriptor().getEnumTypes().get(0);
        }

        public static ActionsTypeEnum valueOf(
                final Descriptors.EnumValueDescriptor desc) {
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException(
                        "EnumValueDescriptor is not for this type.");
            }
            if (desc.getIndex() == -1) {
                return UNRECOGNIZED;
            }
            return VALUES[desc.getIndex()];
        }

        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        @Override
        public final Descriptors.EnumValueDescriptor
        getValueDescriptor() {
            if (this == UNRECOGNIZED) {
                throw new IllegalStateException(
                        "Can't get the descriptor of an unrecognized enum value.");
            }
            return getDescriptor().getValues().get(ordinal());
        }

        @Override
        public final Descriptors.EnumDescriptor
        getDescriptorForType() {
            return getDescriptor();
        }
    }

    public interface bombProHasBeenExplodedOrBuilder extends
            MessageOrBuilder {

        /**
         * <code>fixed32 deviceUniquId = 1;</code>
         */
        int getDeviceUniquId();
    }

    /**
     * Protobuf type {@code bombProHasBeenExploded}
     */
    public static final class bombProHasBeenExploded extends
            GeneratedMessageV3 implements
            bombProHasBeenExplodedOrBuilder {
        public static final int DEVICEUNIQUID_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0L;
        private static final bombProHasBeenExploded DEFAULT_INSTANCE = new bombProHasBeenExploded();
        private static final Parser<bombProHasBeenExploded>
                PARSER = new AbstractParser<bombProHasBeenExploded>() {
            @Override
            public bombProHasBeenExploded parsePartialFrom(
                    final CodedInputStream input,
                    final ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new bombProHasBeenExploded(input, extensionRegistry);
            }
        };

        private byte memoizedIsInitialized = -1;
        private int deviceUniquId_;

        // Use bombProHasBeenExploded.newBuilder() to construct.
        private bombProHasBeenExploded(final GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private bombProHasBeenExploded() {
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return BombPro.internal_static_bombProHasBeenExploded_descriptor;
        }

        public static bombProHasBeenExploded getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<bombProHasBeenExploded> parser() {
            return PARSER;
        }

        public static bombProHasBeenExploded parseFrom(
                final ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static bombProHasBeenExploded parseFrom(
                final ByteBuffer data,
                final ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static bombProHasBeenExploded parseFrom(
                final ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static bombProHasBeenExploded parseFrom(
                final ByteString data,
                final ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static bombProHasBeenExploded parseFrom(final byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static bombProHasBeenExploded parseFrom(
                final byte[] data,
                final ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static bombProHasBeenExploded parseFrom(final InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static bombProHasBeenExploded parseFrom(
                final InputStream input,
                final ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static bombProHasBeenExploded parseDelimitedFrom(final InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static bombProHasBeenExploded parseDelimitedFrom(
                final InputStream input,
                final ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static bombProHasBeenExploded parseFrom(
                final CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static bombProHasBeenExploded parseFrom(
                final CodedInputStream input,
                final ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(final bombProHasBeenExploded prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        protected Object newInstance(
                final UnusedPrivateParameter unused) {
            return new bombProHasBeenExploded();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        private bombProHasBeenExploded(
                final CodedInputStream input,
                final ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            Objects.requireNonNull(extensionRegistry);
            final UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    final int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 13:
                            deviceUniquId_ = input.readFixed32();
                            break;
                        default:
                            if (!parseUnknownField(
                                    input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (final InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (final IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        @Override
        public final boolean isInitialized() {
            final byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(final CodedOutputStream output)
                throws IOException {
            if (deviceUniquId_ != 0) {
                output.writeFixed32(1, deviceUniquId_);
            }
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (deviceUniquId_ != 0) {
                size += CodedOutputStream
                        .computeFixed32Size(1, deviceUniquId_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof bombProHasBeenExploded)) {
                return super.equals(obj);
            }
            final bombProHasBeenExploded other = (bombProHasBeenExploded) obj;

            if (getDeviceUniquId()
                    != other.getDeviceUniquId()) return false;
            if (!unknownFields.equals(other.unknownFields)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + 1;
            hash = (53 * hash) + getDeviceUniquId();
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(
                final BuilderParent parent) {
            final Builder builder = new Builder(parent);
            return builder;
        }

        @Override
        public bombProHasBeenExploded getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public Parser<bombProHasBeenExploded> getParserForType() {
            return PARSER;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return BombPro.internal_static_bombProHasBeenExploded_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            bombProHasBeenExploded.class, Builder.class);
        }

        @Override
        public int getDeviceUniquId() {
            return deviceUniquId_;
        }

        /**
         * Protobuf type {@code bombProHasBeenExploded}
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<
                        Builder> implements
                bombProHasBeenExplodedOrBuilder {
            /**
             * <code>fixed32 deviceUniquId = 1;</code>
             */
            private int deviceUniquId_;

            // Construct using bombProHasBeenExploded.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    final BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor
            getDescriptor() {
                return BombPro.internal_static_bombProHasBeenExploded_descriptor;
            }

            @Override
            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return BombPro.internal_static_bombProHasBeenExploded_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                bombProHasBeenExploded.class, Builder.class);
            }

            private void maybeForceBuilderInitialization() {
                if (bombProHasBeenExploded
                        .alwaysUseFieldBuilders) {
                }
            }

            @Override
            public Builder clear() {
                super.clear();
                deviceUniquId_ = 0;

                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return BombPro.internal_static_bombProHasBeenExploded_descriptor;
            }

            @Override
            public bombProHasBeenExploded getDefaultInstanceForType() {
                return bombProHasBeenExploded.getDefaultInstance();
            }

            @Override
            public bombProHasBeenExploded build() {
                final bombProHasBeenExploded result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public bombProHasBeenExploded buildPartial() {
                final bombProHasBeenExploded result = new bombProHasBeenExploded(this);
                buildPartial0(result);
                onBuilt();
                return result;
            }

            private void buildPartial0(final bombProHasBeenExploded result) {
                result.deviceUniquId_ = deviceUniquId_;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public Builder setField(
                    final Descriptors.FieldDescriptor field,
                    final Object value) {
                return super.setField(field, value);
            }

            @Override
            public Builder clearField(
                    final Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public Builder clearOneof(
                    final Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(
                    final Descriptors.FieldDescriptor field,
                    final int index, final Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(
                    final Descriptors.FieldDescriptor field,
                    final Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(final Message other) {
                if (other instanceof bombProHasBeenExploded) {
                    return mergeFrom((bombProHasBeenExploded) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(final bombProHasBeenExploded other) {
                if (other == bombProHasBeenExploded.getDefaultInstance())
                    return this;
                if (other.getDeviceUniquId() != 0) {
                    setDeviceUniquId(other.getDeviceUniquId());
                }
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public Builder mergeFrom(
                    final CodedInputStream input,
                    final ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                bombProHasBeenExploded parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (final InvalidProtocolBufferException e) {
                    parsedMessage = (bombProHasBeenExploded) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public int getDeviceUniquId() {
                return deviceUniquId_;
            }

            /**
             * <code>fixed32 deviceUniquId = 1;</code>
             *
             * @return This builder for chaining.
             */
            public Builder setDeviceUniquId(final int value) {

                deviceUniquId_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>fixed32 deviceUniquId = 1;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearDeviceUniquId() {
                deviceUniquId_ = 0;
                onChanged();
                return this;
            }
        }
    }

    public interface bombProHasBeenInstalledOrBuilder extends
            MessageOrBuilder {

        /**
         * <code>fixed32 deviceUniquId = 1;</code>
         */
        int getDeviceUniquId();

        /**
         * <code>uint32 platformNomber = 2;</code>
         */
        int getPlatformNomber();
    }

    /**
     * Protobuf type {@code bombProHasBeenInstalled}
     */
    public static final class bombProHasBeenInstalled extends
            GeneratedMessageV3 implements
            bombProHasBeenInstalledOrBuilder {
        private static final long serialVersionUID = 0L;
        /**
         * <code>fixed32 deviceUniquId = 1;</code>
         */
        public static final int DEVICEUNIQUID_FIELD_NUMBER = 1;
        /**
         * <code>uint32 platformNomber = 2;</code>
         */
        public static final int PLATFORMNOMBER_FIELD_NUMBER = 2;
        private static final bombProHasBeenInstalled DEFAULT_INSTANCE = new bombProHasBeenInstalled();
        private static final Parser<bombProHasBeenInstalled>
                PARSER = new AbstractParser<bombProHasBeenInstalled>() {
            @Override
            public bombProHasBeenInstalled parsePartialFrom(
                    final CodedInputStream input,
                    final ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new bombProHasBeenInstalled(input, extensionRegistry);
            }
        };

        private byte memoizedIsInitialized = -1;
        private int platformNomber_;
        private int deviceUniquId_;

        // Use bombProHasBeenInstalled.newBuilder() to construct.
        private bombProHasBeenInstalled(final GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private bombProHasBeenInstalled() {
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return BombPro.internal_static_bombProHasBeenInstalled_descriptor;
        }

        public static bombProHasBeenInstalled getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<bombProHasBeenInstalled> parser() {
            return PARSER;
        }

        public static bombProHasBeenInstalled parseFrom(
                final ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static bombProHasBeenInstalled parseFrom(
                final ByteBuffer data,
                final ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static bombProHasBeenInstalled parseFrom(
                final ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static bombProHasBeenInstalled parseFrom(
                final ByteString data,
                final ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static bombProHasBeenInstalled parseFrom(final byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static bombProHasBeenInstalled parseFrom(
                final byte[] data,
                final ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static bombProHasBeenInstalled parseFrom(final InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static bombProHasBeenInstalled parseFrom(
                final InputStream input,
                final ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static bombProHasBeenInstalled parseDelimitedFrom(final InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static bombProHasBeenInstalled parseDelimitedFrom(
                final InputStream input,
                final ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static bombProHasBeenInstalled parseFrom(
                final CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static bombProHasBeenInstalled parseFrom(
                final CodedInputStream input,
                final ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(final bombProHasBeenInstalled prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        protected Object newInstance(
                final UnusedPrivateParameter unused) {
            return new bombProHasBeenInstalled();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        private bombProHasBeenInstalled(
                final CodedInputStream input,
                final ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            Objects.requireNonNull(extensionRegistry);
            final UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    final int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 13:
                            deviceUniquId_ = input.readFixed32();
                            break;
                        case 16:
                            platformNomber_ = input.readUInt32();
                            break;
                        default:
                            if (!parseUnknownField(
                                    input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (final InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (final IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        @Override
        public final boolean isInitialized() {
            final byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(final CodedOutputStream output)
                throws IOException {
            if (deviceUniquId_ != 0) {
                output.writeFixed32(1, deviceUniquId_);
            }
            if (platformNomber_ != 0) {
                output.writeUInt32(2, platformNomber_);
            }
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (deviceUniquId_ != 0) {
                size += CodedOutputStream
                        .computeFixed32Size(1, deviceUniquId_);
            }
            if (platformNomber_ != 0) {
                size += CodedOutputStream
                        .computeUInt32Size(2, platformNomber_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof bombProHasBeenInstalled)) {
                return super.equals(obj);
            }
            final bombProHasBeenInstalled other = (bombProHasBeenInstalled) obj;

            if (getDeviceUniquId()
                    != other.getDeviceUniquId()) return false;
            if (getPlatformNomber()
                    != other.getPlatformNomber()) return false;
            if (!unknownFields.equals(other.unknownFields)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + 1;
            hash = (53 * hash) + getDeviceUniquId();
            hash = (37 * hash) + 2;
            hash = (53 * hash) + getPlatformNomber();
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(
                final BuilderParent parent) {
            final Builder builder = new Builder(parent);
            return builder;
        }

        @Override
        public bombProHasBeenInstalled getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public Parser<bombProHasBeenInstalled> getParserForType() {
            return PARSER;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return BombPro.internal_static_bombProHasBeenInstalled_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            bombProHasBeenInstalled.class, Builder.class);
        }

        @Override
        public int getDeviceUniquId() {
            return deviceUniquId_;
        }

        @Override
        public int getPlatformNomber() {
            return platformNomber_;
        }

        /**
         * Protobuf type {@code bombProHasBeenInstalled}
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<
                        Builder> implements
                bombProHasBeenInstalledOrBuilder {
            /**
             * <code>fixed32 deviceUniquId = 1;</code>
             */
            private int deviceUniquId_;

            /**
             * <code>uint32 platformNomber = 2;</code>
             */
            private int platformNomber_;

            // Construct using bombProHasBeenInstalled.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    final BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor
            getDescriptor() {
                return BombPro.internal_static_bombProHasBeenInstalled_descriptor;
            }

            @Override
            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return BombPro.internal_static_bombProHasBeenInstalled_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                bombProHasBeenInstalled.class, Builder.class);
            }

            private void maybeForceBuilderInitialization() {
                if (bombProHasBeenInstalled
                        .alwaysUseFieldBuilders) {
                }
            }

            @Override
            public Builder clear() {
                super.clear();
                deviceUniquId_ = 0;

                platformNomber_ = 0;

                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return BombPro.internal_static_bombProHasBeenInstalled_descriptor;
            }

            @Override
            public bombProHasBeenInstalled getDefaultInstanceForType() {
                return bombProHasBeenInstalled.getDefaultInstance();
            }

            @Override
            public bombProHasBeenInstalled build() {
                final bombProHasBeenInstalled result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public bombProHasBeenInstalled buildPartial() {
                final bombProHasBeenInstalled result = new bombProHasBeenInstalled(this);
                buildPartial0(result);
                onBuilt();
                return result;
            }

            private void buildPartial0(final bombProHasBeenInstalled result) {
                result.deviceUniquId_ = deviceUniquId_;
                result.platformNomber_ = platformNomber_;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public Builder setField(
                    final Descriptors.FieldDescriptor field,
                    final Object value) {
                return super.setField(field, value);
            }

            @Override
            public Builder clearField(
                    final Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public Builder clearOneof(
                    final Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(
                    final Descriptors.FieldDescriptor field,
                    final int index, final Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(
                    final Descriptors.FieldDescriptor field,
                    final Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(final Message other) {
                if (other instanceof bombProHasBeenInstalled) {
                    return mergeFrom((bombProHasBeenInstalled) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(final bombProHasBeenInstalled other) {
                if (other == bombProHasBeenInstalled.getDefaultInstance())
                    return this;
                if (other.getDeviceUniquId() != 0) {
                    setDeviceUniquId(other.getDeviceUniquId());
                }
                if (other.getPlatformNomber() != 0) {
                    setPlatformNomber(other.getPlatformNomber());
                }
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public Builder mergeFrom(
                    final CodedInputStream input,
                    final ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                bombProHasBeenInstalled parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (final InvalidProtocolBufferException e) {
                    parsedMessage = (bombProHasBeenInstalled) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public int getDeviceUniquId() {
                return deviceUniquId_;
            }

            /**
             * <code>fixed32 deviceUniquId = 1;</code>
             *
             * @return This builder for chaining.
             */
            public Builder setDeviceUniquId(final int value) {

                deviceUniquId_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>fixed32 deviceUniquId = 1;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearDeviceUniquId() {
                deviceUniquId_ = 0;
                onChanged();
                return this;
            }

            @Override
            public int getPlatformNomber() {
                return platformNomber_;
            }

            /**
             * <code>uint32 platformNomber = 2;</code>
             *
             * @return This builder for chaining.
             */
            public Builder setPlatformNomber(final int value) {

                platformNomber_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>uint32 platformNomber = 2;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearPlatformNomber() {
                platformNomber_ = 0;
                onChanged();
                return this;
            }
        }
    }

    public interface bombProHasBeenDeinstalledOrBuilder extends
            MessageOrBuilder {

        /**
         * <code>fixed32 deviceUniquId = 1;</code>
         */
        int getDeviceUniquId();
    }

    /**
     * Protobuf type {@code bombProHasBeenDeinstalled}
     */
    public static final class bombProHasBeenDeinstalled extends
            GeneratedMessageV3 implements
            bombProHasBeenDeinstalledOrBuilder {
        public static final int DEVICEUNIQUID_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0L;
        private static final bombProHasBeenDeinstalled DEFAULT_INSTANCE = new bombProHasBeenDeinstalled();
        private static final Parser<bombProHasBeenDeinstalled>
                PARSER = new AbstractParser<bombProHasBeenDeinstalled>() {
            @Override
            public bombProHasBeenDeinstalled parsePartialFrom(
                    final CodedInputStream input,
                    final ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new bombProHasBeenDeinstalled(input, extensionRegistry);
            }
        };

        private byte memoizedIsInitialized = -1;
        private int deviceUniquId_;

        // Use bombProHasBeenDeinstalled.newBuilder() to construct.
        private bombProHasBeenDeinstalled(final GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private bombProHasBeenDeinstalled() {
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return BombPro.internal_static_bombProHasBeenDeinstalled_descriptor;
        }

        public static bombProHasBeenDeinstalled getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<bombProHasBeenDeinstalled> parser() {
            return PARSER;
        }

        public static bombProHasBeenDeinstalled parseFrom(
                final ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static bombProHasBeenDeinstalled parseFrom(
                final ByteBuffer data,
                final ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static bombProHasBeenDeinstalled parseFrom(
                final ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static bombProHasBeenDeinstalled parseFrom(
                final ByteString data,
                final ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static bombProHasBeenDeinstalled parseFrom(final byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static bombProHasBeenDeinstalled parseFrom(
                final byte[] data,
                final ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static bombProHasBeenDeinstalled parseFrom(final InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static bombProHasBeenDeinstalled parseFrom(
                final InputStream input,
                final ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static bombProHasBeenDeinstalled parseDelimitedFrom(final InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static bombProHasBeenDeinstalled parseDelimitedFrom(
                final InputStream input,
                final ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static bombProHasBeenDeinstalled parseFrom(
                final CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static bombProHasBeenDeinstalled parseFrom(
                final CodedInputStream input,
                final ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(final bombProHasBeenDeinstalled prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        protected Object newInstance(
                final UnusedPrivateParameter unused) {
            return new bombProHasBeenDeinstalled();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        private bombProHasBeenDeinstalled(
                final CodedInputStream input,
                final ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            Objects.requireNonNull(extensionRegistry);
            final UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    final int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 13:
                            deviceUniquId_ = input.readFixed32();
                            break;
                        default:
                            if (!parseUnknownField(
                                    input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (final InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (final IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        @Override
        public final boolean isInitialized() {
            final byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(final CodedOutputStream output)
                throws IOException {
            if (deviceUniquId_ != 0) {
                output.writeFixed32(1, deviceUniquId_);
            }
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (deviceUniquId_ != 0) {
                size += CodedOutputStream
                        .computeFixed32Size(1, deviceUniquId_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof bombProHasBeenDeinstalled)) {
                return super.equals(obj);
            }
            final bombProHasBeenDeinstalled other = (bombProHasBeenDeinstalled) obj;

            if (getDeviceUniquId()
                    != other.getDeviceUniquId()) return false;
            if (!unknownFields.equals(other.unknownFields)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + 1;
            hash = (53 * hash) + getDeviceUniquId();
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(
                final BuilderParent parent) {
            final Builder builder = new Builder(parent);
            return builder;
        }

        @Override
        public bombProHasBeenDeinstalled getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public Parser<bombProHasBeenDeinstalled> getParserForType() {
            return PARSER;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return BombPro.internal_static_bombProHasBeenDeinstalled_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            bombProHasBeenDeinstalled.class, Builder.class);
        }

        @Override
        public int getDeviceUniquId() {
            return deviceUniquId_;
        }

        /**
         * Protobuf type {@code bombProHasBeenDeinstalled}
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<
                        Builder> implements
                bombProHasBeenDeinstalledOrBuilder {
            /**
             * <code>fixed32 deviceUniquId = 1;</code>
             */
            private int deviceUniquId_;

            // Construct using bombProHasBeenDeinstalled.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    final BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor
            getDescriptor() {
                return BombPro.internal_static_bombProHasBeenDeinstalled_descriptor;
            }

            @Override
            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return BombPro.internal_static_bombProHasBeenDeinstalled_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                bombProHasBeenDeinstalled.class, Builder.class);
            }

            private void maybeForceBuilderInitialization() {
                if (bombProHasBeenDeinstalled
                        .alwaysUseFieldBuilders) {
                }
            }

            @Override
            public Builder clear() {
                super.clear();
                deviceUniquId_ = 0;

                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return BombPro.internal_static_bombProHasBeenDeinstalled_descriptor;
            }

            @Override
            public bombProHasBeenDeinstalled getDefaultInstanceForType() {
                return bombProHasBeenDeinstalled.getDefaultInstance();
            }

            @Override
            public bombProHasBeenDeinstalled build() {
                final bombProHasBeenDeinstalled result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public bombProHasBeenDeinstalled buildPartial() {
                final bombProHasBeenDeinstalled result = new bombProHasBeenDeinstalled(this);
                buildPartial0(result);
                onBuilt();
                return result;
            }

            private void buildPartial0(final bombProHasBeenDeinstalled result) {
                result.deviceUniquId_ = deviceUniquId_;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public Builder setField(
                    final Descriptors.FieldDescriptor field,
                    final Object value) {
                return super.setField(field, value);
            }

            @Override
            public Builder clearField(
                    final Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public Builder clearOneof(
                    final Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(
                    final Descriptors.FieldDescriptor field,
                    final int index, final Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(
                    final Descriptors.FieldDescriptor field,
                    final Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(final Message other) {
                if (other instanceof bombProHasBeenDeinstalled) {
                    return mergeFrom((bombProHasBeenDeinstalled) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(final bombProHasBeenDeinstalled other) {
                if (other == bombProHasBeenDeinstalled.getDefaultInstance())
                    return this;
                if (other.getDeviceUniquId() != 0) {
                    setDeviceUniquId(other.getDeviceUniquId());
                }
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public Builder mergeFrom(
                    final CodedInputStream input,
                    final ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                bombProHasBeenDeinstalled parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (final InvalidProtocolBufferException e) {
                    parsedMessage = (bombProHasBeenDeinstalled) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public int getDeviceUniquId() {
                return deviceUniquId_;
            }

            /**
             * <code>fixed32 deviceUniquId = 1;</code>
             *
             * @return This builder for chaining.
             */
            public Builder setDeviceUniquId(final int value) {

                deviceUniquId_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>fixed32 deviceUniquId = 1;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearDeviceUniquId() {
                deviceUniquId_ = 0;
                onChanged();
                return this;
            }
        }
    }

    public interface bombProCheatHasBeenDetectedOrBuilder extends
            MessageOrBuilder {

        /**
         * <code>fixed32 deviceUniquId = 1;</code>
         */
        int getDeviceUniquId();
    }

    /**
     * Protobuf type {@code bombProCheatHasBeenDetected}
     */
    public static final class bombProCheatHasBeenDetected extends
            GeneratedMessageV3 implements
            bombProCheatHasBeenDetectedOrBuilder {
        public static final int DEVICEUNIQUID_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0L;
        private static final bombProCheatHasBeenDetected DEFAULT_INSTANCE = new bombProCheatHasBeenDetected();
        private static final Parser<bombProCheatHasBeenDetected>
                PARSER = new AbstractParser<bombProCheatHasBeenDetected>() {
            @Override
            public bombProCheatHasBeenDetected parsePartialFrom(
                    final CodedInputStream input,
                    final ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new bombProCheatHasBeenDetected(input, extensionRegistry);
            }
        };

        private byte memoizedIsInitialized = -1;
        private int deviceUniquId_;

        // Use bombProCheatHasBeenDetected.newBuilder() to construct.
        private bombProCheatHasBeenDetected(final GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private bombProCheatHasBeenDetected() {
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return BombPro.internal_static_bombProCheatHasBeenDetected_descriptor;
        }

        public static bombProCheatHasBeenDetected getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<bombProCheatHasBeenDetected> parser() {
            return PARSER;
        }

        public static bombProCheatHasBeenDetected parseFrom(
                final ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static bombProCheatHasBeenDetected parseFrom(
                final ByteBuffer data,
                final ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static bombProCheatHasBeenDetected parseFrom(
                final ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static bombProCheatHasBeenDetected parseFrom(
                final ByteString data,
                final ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static bombProCheatHasBeenDetected parseFrom(final byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static bombProCheatHasBeenDetected parseFrom(
                final byte[] data,
                final ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static bombProCheatHasBeenDetected parseFrom(final InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static bombProCheatHasBeenDetected parseFrom(
                final InputStream input,
                final ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static bombProCheatHasBeenDetected parseDelimitedFrom(final InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static bombProCheatHasBeenDetected parseDelimitedFrom(
                final InputStream input,
                final ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static bombProCheatHasBeenDetected parseFrom(
                final CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static bombProCheatHasBeenDetected parseFrom(
                final CodedInputStream input,
                final ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(final bombProCheatHasBeenDetected prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        protected Object newInstance(
                final UnusedPrivateParameter unused) {
            return new bombProCheatHasBeenDetected();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        private bombProCheatHasBeenDetected(
                final CodedInputStream input,
                final ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            Objects.requireNonNull(extensionRegistry);
            final UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    final int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 13:
                            deviceUniquId_ = input.readFixed32();
                            break;
                        default:
                            if (!parseUnknownField(
                                    input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (final InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (final IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        @Override
        public final boolean isInitialized() {
            final byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(final CodedOutputStream output)
                throws IOException {
            if (deviceUniquId_ != 0) {
                output.writeFixed32(1, deviceUniquId_);
            }
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (deviceUniquId_ != 0) {
                size += CodedOutputStream
                        .computeFixed32Size(1, deviceUniquId_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof bombProCheatHasBeenDetected)) {
                return super.equals(obj);
            }
            final bombProCheatHasBeenDetected other = (bombProCheatHasBeenDetected) obj;

            if (getDeviceUniquId()
                    != other.getDeviceUniquId()) return false;
            if (!unknownFields.equals(other.unknownFields)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + 1;
            hash = (53 * hash) + getDeviceUniquId();
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(
                final BuilderParent parent) {
            final Builder builder = new Builder(parent);
            return builder;
        }

        @Override
        public bombProCheatHasBeenDetected getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public Parser<bombProCheatHasBeenDetected> getParserForType() {
            return PARSER;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return BombPro.internal_static_bombProCheatHasBeenDetected_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            bombProCheatHasBeenDetected.class, Builder.class);
        }

        @Override
        public int getDeviceUniquId() {
            return deviceUniquId_;
        }

        /**
         * Protobuf type {@code bombProCheatHasBeenDetected}
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<
                        Builder> implements
                bombProCheatHasBeenDetectedOrBuilder {
            /**
             * <code>fixed32 deviceUniquId = 1;</code>
             */
            private int deviceUniquId_;

            // Construct using bombProCheatHasBeenDetected.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    final BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor
            getDescriptor() {
                return BombPro.internal_static_bombProCheatHasBeenDetected_descriptor;
            }

            @Override
            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return BombPro.internal_static_bombProCheatHasBeenDetected_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                bombProCheatHasBeenDetected.class, Builder.class);
            }

            private void maybeForceBuilderInitialization() {
                if (bombProCheatHasBeenDetected
                        .alwaysUseFieldBuilders) {
                }
            }

            @Override
            public Builder clear() {
                super.clear();
                deviceUniquId_ = 0;

                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return BombPro.internal_static_bombProCheatHasBeenDetected_descriptor;
            }

            @Override
            public bombProCheatHasBeenDetected getDefaultInstanceForType() {
                return bombProCheatHasBeenDetected.getDefaultInstance();
            }

            @Override
            public bombProCheatHasBeenDetected build() {
                final bombProCheatHasBeenDetected result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public bombProCheatHasBeenDetected buildPartial() {
                final bombProCheatHasBeenDetected result = new bombProCheatHasBeenDetected(this);
                buildPartial0(result);
                onBuilt();
                return result;
            }

            private void buildPartial0(final bombProCheatHasBeenDetected result) {
                result.deviceUniquId_ = deviceUniquId_;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public Builder setField(
                    final Descriptors.FieldDescriptor field,
                    final Object value) {
                return super.setField(field, value);
            }

            @Override
            public Builder clearField(
                    final Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public Builder clearOneof(
                    final Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(
                    final Descriptors.FieldDescriptor field,
                    final int index, final Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(
                    final Descriptors.FieldDescriptor field,
                    final Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(final Message other) {
                if (other instanceof bombProCheatHasBeenDetected) {
                    return mergeFrom((bombProCheatHasBeenDetected) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(final bombProCheatHasBeenDetected other) {
                if (other == bombProCheatHasBeenDetected.getDefaultInstance())
                    return this;
                if (other.getDeviceUniquId() != 0) {
                    setDeviceUniquId(other.getDeviceUniquId());
                }
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public Builder mergeFrom(
                    final CodedInputStream input,
                    final ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                bombProCheatHasBeenDetected parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (final InvalidProtocolBufferException e) {
                    parsedMessage = (bombProCheatHasBeenDetected) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public int getDeviceUniquId() {
                return deviceUniquId_;
            }

            /**
             * <code>fixed32 deviceUniquId = 1;</code>
             *
             * @return This builder for chaining.
             */
            public Builder setDeviceUniquId(final int value) {

                deviceUniquId_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>fixed32 deviceUniquId = 1;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearDeviceUniquId() {
                deviceUniquId_ = 0;
                onChanged();
                return this;
            }
        }
    }

    public interface bobmProSettingsOrBuilder extends
            MessageOrBuilder {

        /**
         * <code>fixed32 deviceUniquId = 1;</code>
         */
        int getDeviceUniquId();

        /**
         * <code>uint32 activationTime = 2;</code>
         */
        int getActivationTime();

        /**
         * <code>uint32 deactivationTime = 3;</code>
         */
        int getDeactivationTime();

        /**
         * <code>uint32 timeToExplode = 4;</code>
         */
        int getTimeToExplode();

        /**
         * <code>uint32 colorOfMiners = 5;</code>
         */
        int getColorOfMiners();

        /**
         * <code>uint32 outputExplodePower = 6;</code>
         */
        int getOutputExplodePower();

        /**
         * <code>uint32 damageValueHP = 7;</code>
         */
        int getDamageValueHP();

        /**
         * <code>.GameModeEnum gameMode = 8;</code>
         */
        int getGameModeValue();

        /**
         * <code>.GameModeEnum gameMode = 8;</code>
         */
        GameModeEnum getGameMode();
    }

    /**
     * Protobuf type {@code bobmProSettings}
     */
    public static final class bobmProSettings extends
            GeneratedMessageV3 implements
            bobmProSettingsOrBuilder {
        public static final int ACTIVATIONTIME_FIELD_NUMBER = 2;
        /**
         * <code>uint32 colorOfMiners = 5;</code>
         */
        public static final int COLOROFMINERS_FIELD_NUMBER = 5;
        private static final long serialVersionUID = 0L;
        private static final bobmProSettings DEFAULT_INSTANCE = new bobmProSettings();
        private static final Parser<bobmProSettings>
                PARSER = new AbstractParser<bobmProSettings>() {
            @Override
            public bobmProSettings parsePartialFrom(
                    final CodedInputStream input,
                    final ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new bobmProSettings(input, extensionRegistry);
            }
        };

        private byte memoizedIsInitialized = -1;
        private int gameMode_;
        private int damageValueHP_;
        private int outputExplodePower_;
        private int colorOfMiners_;
        private int timeToExplode_;
        private int deactivationTime_;
        private int activationTime_;
        private int deviceUniquId_;

        // Use bobmProSettings.newBuilder() to construct.
        private bobmProSettings(final GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private bobmProSettings() {
            gameMode_ = 0;
        }

        /**
         * <code>uint32 outputExplodePower = 6;</code>
         */
        public static final int OUTPUTEXPLODEPOWER_FIELD_NUMBER = 6;
        /**
         * <code>uint32 deactivationTime = 3;</code>
         */
        public static final int DEACTIVATIONTIME_FIELD_NUMBER = 3;
        /**
         * <code>uint32 timeToExplode = 4;</code>
         */
        public static final int TIMETOEXPLODE_FIELD_NUMBER = 4;
        /**
         * <code>uint32 damageValueHP = 7;</code>
         */
        public static final int DAMAGEVALUEHP_FIELD_NUMBER = 7;
        /**
         * <code>fixed32 deviceUniquId = 1;</code>
         */
        public static final int DEVICEUNIQUID_FIELD_NUMBER = 1;
        /**
         * <code>.GameModeEnum gameMode = 8;</code>
         */
        public static final int GAMEMODE_FIELD_NUMBER = 8;

        public static final Descriptors.Descriptor
        getDescriptor() {
            return BombPro.internal_static_bobmProSettings_descriptor;
        }

        public static bobmProSettings getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<bobmProSettings> parser() {
            return PARSER;
        }

        public static bobmProSettings parseFrom(
                final ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static bobmProSettings parseFrom(
                final ByteBuffer data,
                final ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static bobmProSettings parseFrom(
                final ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static bobmProSettings parseFrom(
                final ByteString data,
                final ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static bobmProSettings parseFrom(final byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static bobmProSettings parseFrom(
                final byte[] data,
                final ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static bobmProSettings parseFrom(final InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static bobmProSettings parseFrom(
                final InputStream input,
                final ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static bobmProSettings parseDelimitedFrom(final InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static bobmProSettings parseDelimitedFrom(
                final InputStream input,
                final ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static bobmProSettings parseFrom(
                final CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static bobmProSettings parseFrom(
                final CodedInputStream input,
                final ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(final bobmProSettings prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        protected Object newInstance(
                final UnusedPrivateParameter unused) {
            return new bobmProSettings();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        private bobmProSettings(
                final CodedInputStream input,
                final ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            Objects.requireNonNull(extensionRegistry);
            final UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    final int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 13:
                            deviceUniquId_ = input.readFixed32();
                            break;
                        case 16:
                            activationTime_ = input.readUInt32();
                            break;
                        case 24:
                            deactivationTime_ = input.readUInt32();
                            break;
                        case 32:
                            timeToExplode_ = input.readUInt32();
                            break;
                        case 40:
                            colorOfMiners_ = input.readUInt32();
                            break;
                        case 48:
                            outputExplodePower_ = input.readUInt32();
                            break;
                        case 56:
                            damageValueHP_ = input.readUInt32();
                            break;
                        case 64:
                            gameMode_ = input.readEnum();
                            break;
                        default:
                            if (!parseUnknownField(
                                    input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (final InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (final IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        @Override
        public final boolean isInitialized() {
            final byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(final CodedOutputStream output)
                throws IOException {
            if (deviceUniquId_ != 0) {
                output.writeFixed32(1, deviceUniquId_);
            }
            if (activationTime_ != 0) {
                output.writeUInt32(2, activationTime_);
            }
            if (deactivationTime_ != 0) {
                output.writeUInt32(3, deactivationTime_);
            }
            if (timeToExplode_ != 0) {
                output.writeUInt32(4, timeToExplode_);
            }
            if (colorOfMiners_ != 0) {
                output.writeUInt32(5, colorOfMiners_);
            }
            if (outputExplodePower_ != 0) {
                output.writeUInt32(6, outputExplodePower_);
            }
            if (damageValueHP_ != 0) {
                output.writeUInt32(7, damageValueHP_);
            }
            if (gameMode_ != GameModeEnum.UNKNOWN_MODE.getNumber()) {
                output.writeEnum(8, gameMode_);
            }
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (deviceUniquId_ != 0) {
                size += CodedOutputStream
                        .computeFixed32Size(1, deviceUniquId_);
            }
            if (activationTime_ != 0) {
                size += CodedOutputStream
                        .computeUInt32Size(2, activationTime_);
            }
            if (deactivationTime_ != 0) {
                size += CodedOutputStream
                        .computeUInt32Size(3, deactivationTime_);
            }
            if (timeToExplode_ != 0) {
                size += CodedOutputStream
                        .computeUInt32Size(4, timeToExplode_);
            }
            if (colorOfMiners_ != 0) {
                size += CodedOutputStream
                        .computeUInt32Size(5, colorOfMiners_);
            }
            if (outputExplodePower_ != 0) {
                size += CodedOutputStream
                        .computeUInt32Size(6, outputExplodePower_);
            }
            if (damageValueHP_ != 0) {
                size += CodedOutputStream
                        .computeUInt32Size(7, damageValueHP_);
            }
            if (gameMode_ != GameModeEnum.UNKNOWN_MODE.getNumber()) {
                size += CodedOutputStream
                        .computeEnumSize(8, gameMode_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof bobmProSettings)) {
                return super.equals(obj);
            }
            final bobmProSettings other = (bobmProSettings) obj;

            if (getDeviceUniquId()
                    != other.getDeviceUniquId()) return false;
            if (getActivationTime()
                    != other.getActivationTime()) return false;
            if (getDeactivationTime()
                    != other.getDeactivationTime()) return false;
            if (getTimeToExplode()
                    != other.getTimeToExplode()) return false;
            if (getColorOfMiners()
                    != other.getColorOfMiners()) return false;
            if (getOutputExplodePower()
                    != other.getOutputExplodePower()) return false;
            if (getDamageValueHP()
                    != other.getDamageValueHP()) return false;
            if (gameMode_ != other.gameMode_) return false;
            if (!unknownFields.equals(other.unknownFields)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + 1;
            hash = (53 * hash) + getDeviceUniquId();
            hash = (37 * hash) + 2;
            hash = (53 * hash) + getActivationTime();
            hash = (37 * hash) + 3;
            hash = (53 * hash) + getDeactivationTime();
            hash = (37 * hash) + 4;
            hash = (53 * hash) + getTimeToExplode();
            hash = (37 * hash) + 5;
            hash = (53 * hash) + getColorOfMiners();
            hash = (37 * hash) + 6;
            hash = (53 * hash) + getOutputExplodePower();
            hash = (37 * hash) + 7;
            hash = (53 * hash) + getDamageValueHP();
            hash = (37 * hash) + 8;
            hash = (53 * hash) + gameMode_;
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(
                final BuilderParent parent) {
            final Builder builder = new Builder(parent);
            return builder;
        }

        @Override
        public bobmProSettings getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public Parser<bobmProSettings> getParserForType() {
            return PARSER;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return BombPro.internal_static_bobmProSettings_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            bobmProSettings.class, Builder.class);
        }

        @Override
        public int getDeviceUniquId() {
            return deviceUniquId_;
        }

        @Override
        public int getActivationTime() {
            return activationTime_;
        }

        @Override
        public int getDeactivationTime() {
            return deactivationTime_;
        }

        /**
         * <code>uint32 timeToExplode = 4;</code>
         */
        @Override
        public int getTimeToExplode() {
            return timeToExplode_;
        }

        @Override
        public int getColorOfMiners() {
            return colorOfMiners_;
        }

        @Override
        public int getOutputExplodePower() {
            return outputExplodePower_;
        }

        @Override
        public int getDamageValueHP() {
            return damageValueHP_;
        }

        @Override
        public int getGameModeValue() {
            return gameMode_;
        }

        @Override
        public GameModeEnum getGameMode() {
            final GameModeEnum result = GameModeEnum.forNumber(gameMode_);
            return result == null ? GameModeEnum.UNRECOGNIZED : result;
        }

        /**
         * Protobuf type {@code bobmProSettings}
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<
                        Builder> implements
                bobmProSettingsOrBuilder {
            /**
             * <code>fixed32 deviceUniquId = 1;</code>
             */
            private int deviceUniquId_;

            /**
             * <code>uint32 activationTime = 2;</code>
             */
            private int activationTime_;

            /**
             * <code>uint32 deactivationTime = 3;</code>
             */
            private int deactivationTime_;

            /**
             * <code>uint32 timeToExplode = 4;</code>
             */
            private int timeToExplode_;

            /**
             * <code>uint32 colorOfMiners = 5;</code>
             */
            private int colorOfMiners_;

            /**
             * <code>uint32 outputExplodePower = 6;</code>
             */
            private int outputExplodePower_;

            /**
             * <code>uint32 damageValueHP = 7;</code>
             */
            private int damageValueHP_;

            /**
             * <code>.GameModeEnum gameMode = 8;</code>
             */
            private int gameMode_ = 0;

            // Construct using bobmProSettings.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    final BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor
            getDescriptor() {
                return BombPro.internal_static_bobmProSettings_descriptor;
            }

            @Override
            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return BombPro.internal_static_bobmProSettings_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                bobmProSettings.class, Builder.class);
            }

            private void maybeForceBuilderInitialization() {
                if (bobmProSettings
                        .alwaysUseFieldBuilders) {
                }
            }

            @Override
            public Builder clear() {
                super.clear();
                deviceUniquId_ = 0;

                activationTime_ = 0;

                deactivationTime_ = 0;

                timeToExplode_ = 0;

                colorOfMiners_ = 0;

                outputExplodePower_ = 0;

                damageValueHP_ = 0;

                gameMode_ = 0;

                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return BombPro.internal_static_bobmProSettings_descriptor;
            }

            @Override
            public bobmProSettings getDefaultInstanceForType() {
                return bobmProSettings.getDefaultInstance();
            }

            @Override
            public bobmProSettings build() {
                final bobmProSettings result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public bobmProSettings buildPartial() {
                final bobmProSettings result = new bobmProSettings(this);
                buildPartial0(result);
                onBuilt();
                return result;
            }

            private void buildPartial0(final bobmProSettings result) {
                result.deviceUniquId_ = deviceUniquId_;
                result.activationTime_ = activationTime_;
                result.deactivationTime_ = deactivationTime_;
                result.timeToExplode_ = timeToExplode_;
                result.colorOfMiners_ = colorOfMiners_;
                result.outputExplodePower_ = outputExplodePower_;
                result.damageValueHP_ = damageValueHP_;
                result.gameMode_ = gameMode_;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public Builder setField(
                    final Descriptors.FieldDescriptor field,
                    final Object value) {
                return super.setField(field, value);
            }

            @Override
            public Builder clearField(
                    final Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public Builder clearOneof(
                    final Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(
                    final Descriptors.FieldDescriptor field,
                    final int index, final Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(
                    final Descriptors.FieldDescriptor field,
                    final Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(final Message other) {
                if (other instanceof bobmProSettings) {
                    return mergeFrom((bobmProSettings) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(final bobmProSettings other) {
                if (other == bobmProSettings.getDefaultInstance())
                    return this;
                if (other.getDeviceUniquId() != 0) {
                    setDeviceUniquId(other.getDeviceUniquId());
                }
                if (other.getActivationTime() != 0) {
                    setActivationTime(other.getActivationTime());
                }
                if (other.getDeactivationTime() != 0) {
                    setDeactivationTime(other.getDeactivationTime());
                }
                if (other.getTimeToExplode() != 0) {
                    setTimeToExplode(other.getTimeToExplode());
                }
                if (other.getColorOfMiners() != 0) {
                    setColorOfMiners(other.getColorOfMiners());
                }
                if (other.getOutputExplodePower() != 0) {
                    setOutputExplodePower(other.getOutputExplodePower());
                }
                if (other.getDamageValueHP() != 0) {
                    setDamageValueHP(other.getDamageValueHP());
                }
                if (other.gameMode_ != 0) {
                    setGameModeValue(other.getGameModeValue());
                }
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public Builder mergeFrom(
                    final CodedInputStream input,
                    final ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                bobmProSettings parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (final InvalidProtocolBufferException e) {
                    parsedMessage = (bobmProSettings) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public int getDeviceUniquId() {
                return deviceUniquId_;
            }

            /**
             * <code>fixed32 deviceUniquId = 1;</code>
             *
             * @return This builder for chaining.
             */
            public Builder setDeviceUniquId(final int value) {

                deviceUniquId_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>fixed32 deviceUniquId = 1;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearDeviceUniquId() {
                deviceUniquId_ = 0;
                onChanged();
                return this;
            }

            @Override
            public int getActivationTime() {
                return activationTime_;
            }

            /**
             * <code>uint32 activationTime = 2;</code>
             *
             * @return This builder for chaining.
             */
            public Builder setActivationTime(final int value) {

                activationTime_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>uint32 activationTime = 2;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearActivationTime() {
                activationTime_ = 0;
                onChanged();
                return this;
            }

            @Override
            public int getDeactivationTime() {
                return deactivationTime_;
            }

            /**
             * <code>uint32 deactivationTime = 3;</code>
             *
             * @return This builder for chaining.
             */
            public Builder setDeactivationTime(final int value) {

                deactivationTime_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>uint32 deactivationTime = 3;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearDeactivationTime() {
                deactivationTime_ = 0;
                onChanged();
                return this;
            }

            @Override
            public int getTimeToExplode() {
                return timeToExplode_;
            }

            /**
             * <code>uint32 timeToExplode = 4;</code>
             *
             * @return This builder for chaining.
             */
            public Builder setTimeToExplode(final int value) {

                timeToExplode_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>uint32 timeToExplode = 4;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearTimeToExplode() {
                timeToExplode_ = 0;
                onChanged();
                return this;
            }

            @Override
            public int getColorOfMiners() {
                return colorOfMiners_;
            }

            /**
             * <code>uint32 colorOfMiners = 5;</code>
             *
             * @return This builder for chaining.
             */
            public Builder setColorOfMiners(final int value) {

                colorOfMiners_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>uint32 colorOfMiners = 5;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearColorOfMiners() {
                colorOfMiners_ = 0;
                onChanged();
                return this;
            }

            @Override
            public int getOutputExplodePower() {
                return outputExplodePower_;
            }

            /**
             * <code>uint32 outputExplodePower = 6;</code>
             *
             * @return This builder for chaining.
             */
            public Builder setOutputExplodePower(final int value) {

                outputExplodePower_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>uint32 outputExplodePower = 6;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearOutputExplodePower() {
                outputExplodePower_ = 0;
                onChanged();
                return this;
            }

            @Override
            public int getDamageValueHP() {
                return damageValueHP_;
            }

            /**
             * <code>uint32 damageValueHP = 7;</code>
             *
             * @return This builder for chaining.
             */
            public Builder setDamageValueHP(final int value) {

                damageValueHP_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>uint32 damageValueHP = 7;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearDamageValueHP() {
                damageValueHP_ = 0;
                onChanged();
                return this;
            }

            @Override
            public int getGameModeValue() {
                return gameMode_;
            }

            /**
             * <code>.GameModeEnum gameMode = 8;</code>
             *
             * @return This builder for chaining.
             */
            public Builder setGameModeValue(final int value) {
                gameMode_ = value;
                onChanged();
                return this;
            }

            @Override
            public GameModeEnum getGameMode() {
                final GameModeEnum result = GameModeEnum.forNumber(gameMode_);
                return result == null ? GameModeEnum.UNRECOGNIZED : result;
            }

            /**
             * <code>.GameModeEnum gameMode = 8;</code>
             *
             * @return This builder for chaining.
             */
            public Builder setGameMode(final GameModeEnum value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                gameMode_ = value.getNumber();
                onChanged();
                return this;
            }

            /**
             * <code>.GameModeEnum gameMode = 8;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearGameMode() {
                gameMode_ = 0;
                onChanged();
                return this;
            }
        }
    }

    public interface bobmProBreakActionsOrBuilder extends
            MessageOrBuilder {
    }

    /**
     * Protobuf type {@code bobmProBreakActions}
     */
    public static final class bobmProBreakActions extends
            GeneratedMessageV3 implements
            bobmProBreakActionsOrBuilder {
        private static final long serialVersionUID = 0L;
        private static final bobmProBreakActions DEFAULT_INSTANCE = new bobmProBreakActions();
        private static final Parser<bobmProBreakActions>
                PARSER = new AbstractParser<bobmProBreakActions>() {
            @Override
            public bobmProBreakActions parsePartialFrom(
                    final CodedInputStream input,
                    final ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new bobmProBreakActions(input, extensionRegistry);
            }
        };

        private byte memoizedIsInitialized = -1;

        // Use bobmProBreakActions.newBuilder() to construct.
        private bobmProBreakActions(final GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private bobmProBreakActions() {
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return BombPro.internal_static_bobmProBreakActions_descriptor;
        }

        public static bobmProBreakActions getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<bobmProBreakActions> parser() {
            return PARSER;
        }

        public static bobmProBreakActions parseFrom(
                final ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static bobmProBreakActions parseFrom(
                final ByteBuffer data,
                final ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static bobmProBreakActions parseFrom(
                final ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static bobmProBreakActions parseFrom(
                final ByteString data,
                final ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static bobmProBreakActions parseFrom(final byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static bobmProBreakActions parseFrom(
                final byte[] data,
                final ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static bobmProBreakActions parseFrom(final InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static bobmProBreakActions parseFrom(
                final InputStream input,
                final ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static bobmProBreakActions parseDelimitedFrom(final InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static bobmProBreakActions parseDelimitedFrom(
                final InputStream input,
                final ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static bobmProBreakActions parseFrom(
                final CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static bobmProBreakActions parseFrom(
                final CodedInputStream input,
                final ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(final bobmProBreakActions prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        protected Object newInstance(
                final UnusedPrivateParameter unused) {
            return new bobmProBreakActions();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        private bobmProBreakActions(
                final CodedInputStream input,
                final ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            Objects.requireNonNull(extensionRegistry);
            final UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    final int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default:
                            if (!parseUnknownField(
                                    input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (final InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (final IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        @Override
        public final boolean isInitialized() {
            final byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(final CodedOutputStream output)
                throws IOException {
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof bobmProBreakActions)) {
                return super.equals(obj);
            }
            final bobmProBreakActions other = (bobmProBreakActions) obj;

            if (!unknownFields.equals(other.unknownFields)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(
                final BuilderParent parent) {
            final Builder builder = new Builder(parent);
            return builder;
        }

        @Override
        public bobmProBreakActions getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public Parser<bobmProBreakActions> getParserForType() {
            return PARSER;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return BombPro.internal_static_bobmProBreakActions_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            bobmProBreakActions.class, Builder.class);
        }

        /**
         * Protobuf type {@code bobmProBreakActions}
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<
                        Builder> implements
                bobmProBreakActionsOrBuilder {
            // Construct using bobmProBreakActions.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    final BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor
            getDescriptor() {
                return BombPro.internal_static_bobmProBreakActions_descriptor;
            }

            @Override
            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return BombPro.internal_static_bobmProBreakActions_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                bobmProBreakActions.class, Builder.class);
            }

            private void maybeForceBuilderInitialization() {
                if (bobmProBreakActions
                        .alwaysUseFieldBuilders) {
                }
            }

            @Override
            public Builder clear() {
                super.clear();
                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return BombPro.internal_static_bobmProBreakActions_descriptor;
            }

            @Override
            public bobmProBreakActions getDefaultInstanceForType() {
                return bobmProBreakActions.getDefaultInstance();
            }

            @Override
            public bobmProBreakActions build() {
                final bobmProBreakActions result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public bobmProBreakActions buildPartial() {
                final bobmProBreakActions result = new bobmProBreakActions(this);
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public Builder setField(
                    final Descriptors.FieldDescriptor field,
                    final Object value) {
                return super.setField(field, value);
            }

            @Override
            public Builder clearField(
                    final Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public Builder clearOneof(
                    final Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(
                    final Descriptors.FieldDescriptor field,
                    final int index, final Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(
                    final Descriptors.FieldDescriptor field,
                    final Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(final Message other) {
                if (other instanceof bobmProBreakActions) {
                    return mergeFrom((bobmProBreakActions) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(final bobmProBreakActions other) {
                if (other == bobmProBreakActions.getDefaultInstance())
                    return this;
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public Builder mergeFrom(
                    final CodedInputStream input,
                    final ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                bobmProBreakActions parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (final InvalidProtocolBufferException e) {
                    parsedMessage = (bobmProBreakActions) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }
        }
    }

    public interface bombPlayersTableOrBuilder extends
            MessageOrBuilder {

        /**
         * <code>repeated uint32 bombPlayers = 1;</code>
         *
         * @return A list containing the bombPlayers.
         */
        List<Integer> getBombPlayersList();

        /**
         * <code>repeated uint32 bombPlayers = 1;</code>
         *
         * @return The count of bombPlayers.
         */
        int getBombPlayersCount();

        /**
         * <code>repeated uint32 bombPlayers = 1;</code>
         *
         * @param index The index of the element to return.
         * @return The bombPlayers at the given index.
         */
        int getBombPlayers(int index);
    }

    /**
     * Protobuf type {@code bombPlayersTable}
     */
    public static final class bombPlayersTable extends
            GeneratedMessageV3 implements
            bombPlayersTableOrBuilder {
        public static final int BOMBPLAYERS_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0L;
        private static final bombPlayersTable DEFAULT_INSTANCE = new bombPlayersTable();
        private static final Parser<bombPlayersTable>
                PARSER = new AbstractParser<bombPlayersTable>() {
            @Override
            public bombPlayersTable parsePartialFrom(
                    final CodedInputStream input,
                    final ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new bombPlayersTable(input, extensionRegistry);
            }
        };

        private int bombPlayersMemoizedSerializedSize = -1;
        private byte memoizedIsInitialized = -1;
        private Internal.IntList bombPlayers_;

        // Use bombPlayersTable.newBuilder() to construct.
        private bombPlayersTable(final GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private bombPlayersTable() {
            bombPlayers_ = emptyIntList();
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return BombPro.internal_static_bombPlayersTable_descriptor;
        }

        public static bombPlayersTable getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<bombPlayersTable> parser() {
            return PARSER;
        }

        public static bombPlayersTable parseFrom(
                final ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static bombPlayersTable parseFrom(
                final ByteBuffer data,
                final ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static bombPlayersTable parseFrom(
                final ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static bombPlayersTable parseFrom(
                final ByteString data,
                final ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static bombPlayersTable parseFrom(final byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static bombPlayersTable parseFrom(
                final byte[] data,
                final ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static bombPlayersTable parseFrom(final InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static bombPlayersTable parseFrom(
                final InputStream input,
                final ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static bombPlayersTable parseDelimitedFrom(final InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static bombPlayersTable parseDelimitedFrom(
                final InputStream input,
                final ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static bombPlayersTable parseFrom(
                final CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static bombPlayersTable parseFrom(
                final CodedInputStream input,
                final ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(final bombPlayersTable prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        protected Object newInstance(
                final UnusedPrivateParameter unused) {
            return new bombPlayersTable();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        private bombPlayersTable(
                final CodedInputStream input,
                final ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            Objects.requireNonNull(extensionRegistry);
            final UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            int mutable_bitField0_ = 0;
            try {
                boolean done = false;
                while (!done) {
                    final int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8: {
                            if ((mutable_bitField0_ & 0x00000001) == 0) {
                                bombPlayers_ = newIntList();
                                mutable_bitField0_ |= 0x00000001;
                            }
                            bombPlayers_.addInt(input.readUInt32());
                            break;
                        }
                        case 10: {
                            final int length = input.readRawVarint32();
                            final int limit = input.pushLimit(length);
                            if ((mutable_bitField0_ & 0x00000001) == 0 && input.getBytesUntilLimit() > 0) {
                                bombPlayers_ = newIntList();
                                mutable_bitField0_ |= 0x00000001;
                            }
                            while (input.getBytesUntilLimit() > 0) {
                                bombPlayers_.addInt(input.readUInt32());
                            }
                            input.popLimit(limit);
                            break;
                        }
                        default:
                            if (!parseUnknownField(
                                    input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (final InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (final IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                if ((mutable_bitField0_ & 0x00000001) != 0) {
                    bombPlayers_.makeImmutable();
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        @Override
        public final boolean isInitialized() {
            final byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(final CodedOutputStream output)
                throws IOException {
            // Computes the packed length written below.
            getSerializedSize();
            if (getBombPlayersList().size() > 0) {
                output.writeUInt32NoTag(10);
                output.writeUInt32NoTag(bombPlayersMemoizedSerializedSize);
            }
            for (int i = 0; i < bombPlayers_.size(); i++) {
                output.writeUInt32NoTag(bombPlayers_.getInt(i));
            }
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            {
                int dataSize = 0;
                for (int i = 0; i < bombPlayers_.size(); i++) {
                    dataSize += CodedOutputStream
                            .computeUInt32SizeNoTag(bombPlayers_.getInt(i));
                }
                size += dataSize;
                if (!getBombPlayersList().isEmpty()) {
                    size += 1;
                    size += CodedOutputStream
                            .computeInt32SizeNoTag(dataSize);
                }
                bombPlayersMemoizedSerializedSize = dataSize;
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof bombPlayersTable)) {
                return super.equals(obj);
            }
            final bombPlayersTable other = (bombPlayersTable) obj;

            if (!getBombPlayersList()
                    .equals(other.getBombPlayersList())) return false;
            if (!unknownFields.equals(other.unknownFields)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            if (getBombPlayersCount() > 0) {
                hash = (37 * hash) + 1;
                hash = (53 * hash) + getBombPlayersList().hashCode();
            }
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(
                final BuilderParent parent) {
            final Builder builder = new Builder(parent);
            return builder;
        }

        @Override
        public bombPlayersTable getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public Parser<bombPlayersTable> getParserForType() {
            return PARSER;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return BombPro.internal_static_bombPlayersTable_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            bombPlayersTable.class, Builder.class);
        }

        @Override
        public List<Integer>
        getBombPlayersList() {
            return bombPlayers_;
        }

        @Override
        public int getBombPlayersCount() {
            return bombPlayers_.size();
        }

        @Override
        public int getBombPlayers(final int index) {
            return bombPlayers_.getInt(index);
        }

        /**
         * Protobuf type {@code bombPlayersTable}
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<
                        Builder> implements
                bombPlayersTableOrBuilder {
            private int bitField0_;

            /**
             * <code>repeated uint32 bombPlayers = 1;</code>
             */
            private Internal.IntList bombPlayers_ = emptyIntList();

            // Construct using bombPlayersTable.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    final BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor
            getDescriptor() {
                return BombPro.internal_static_bombPlayersTable_descriptor;
            }

            @Override
            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return BombPro.internal_static_bombPlayersTable_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                bombPlayersTable.class, Builder.class);
            }

            private void maybeForceBuilderInitialization() {
                if (bombPlayersTable
                        .alwaysUseFieldBuilders) {
                }
            }

            @Override
            public Builder clear() {
                super.clear();
                bombPlayers_ = emptyIntList();
                bitField0_ = (bitField0_ & ~0x00000001);
                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return BombPro.internal_static_bombPlayersTable_descriptor;
            }

            @Override
            public bombPlayersTable getDefaultInstanceForType() {
                return bombPlayersTable.getDefaultInstance();
            }

            @Override
            public bombPlayersTable build() {
                final bombPlayersTable result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public bombPlayersTable buildPartial() {
                final bombPlayersTable result = new bombPlayersTable(this);
                buildPartial0(result);
                onBuilt();
                return result;
            }

            private void buildPartial0(final bombPlayersTable result) {
                if (((bitField0_ & 0x00000001) != 0)) {
                    bombPlayers_.makeImmutable();
                    bitField0_ = (bitField0_ & ~0x00000001);
                }
                result.bombPlayers_ = bombPlayers_;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public Builder setField(
                    final Descriptors.FieldDescriptor field,
                    final Object value) {
                return super.setField(field, value);
            }

            @Override
            public Builder clearField(
                    final Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public Builder clearOneof(
                    final Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(
                    final Descriptors.FieldDescriptor field,
                    final int index, final Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(
                    final Descriptors.FieldDescriptor field,
                    final Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(final Message other) {
                if (other instanceof bombPlayersTable) {
                    return mergeFrom((bombPlayersTable) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(final bombPlayersTable other) {
                if (other == bombPlayersTable.getDefaultInstance())
                    return this;
                if (!other.bombPlayers_.isEmpty()) {
                    if (bombPlayers_.isEmpty()) {
                        bombPlayers_ = other.bombPlayers_;
                        bitField0_ = (bitField0_ & ~0x00000001);
                    } else {
                        ensureBombPlayersIsMutable();
                        bombPlayers_.addAll(other.bombPlayers_);
                    }
                    onChanged();
                }
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public Builder mergeFrom(
                    final CodedInputStream input,
                    final ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                bombPlayersTable parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (final InvalidProtocolBufferException e) {
                    parsedMessage = (bombPlayersTable) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private void ensureBombPlayersIsMutable() {
                if (!((bitField0_ & 0x00000001) != 0)) {
                    bombPlayers_ = mutableCopy(bombPlayers_);
                    bitField0_ |= 0x00000001;

                }
            }

            @Override
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public List<Integer>
            getBombPlayersList() {
                return ((bitField0_ & 0x00000001) != 0)
                        ? Collections.unmodifiableList(bombPlayers_)
                        : bombPlayers_;
            }

            @Override
            public int getBombPlayersCount() {
                return bombPlayers_.size();
            }

            @Override
            public int getBombPlayers(final int index) {
                return bombPlayers_.getInt(index);
            }

            /**
             * <code>repeated uint32 bombPlayers = 1;</code>
             *
             * @param index The index to set the value at.
             * @param value The bombPlayers to set.
             * @return This builder for chaining.
             */
            public Builder setBombPlayers(
                    final int index, final int value) {

                ensureBombPlayersIsMutable();
                bombPlayers_.setInt(index, value);
                onChanged();
                return this;
            }

            /**
             * <code>repeated uint32 bombPlayers = 1;</code>
             *
             * @param value The bombPlayers to add.
             * @return This builder for chaining.
             */
            public Builder addBombPlayers(final int value) {

                ensureBombPlayersIsMutable();
                bombPlayers_.addInt(value);
                onChanged();
                return this;
            }

            /**
             * <code>repeated uint32 bombPlayers = 1;</code>
             *
             * @param values The bombPlayers to add.
             * @return This builder for chaining.
             */
            public Builder addAllBombPlayers(
                    final Iterable<? extends Integer> values) {
                ensureBombPlayersIsMutable();
                AbstractMessageLite.Builder.addAll(
                        values, bombPlayers_);
                onChanged();
                return this;
            }

            /**
             * <code>repeated uint32 bombPlayers = 1;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearBombPlayers() {
                bombPlayers_ = emptyIntList();
                bitField0_ = (bitField0_ & ~0x00000001);
                onChanged();
                return this;
            }
        }
    }

    private static final Descriptors.Descriptor
            internal_static_bobmProActions_descriptor;
    private static final
    GeneratedMessageV3.FieldAccessorTable
            internal_static_bobmProActions_fieldAccessorTable;
    private static final Descriptors.Descriptor
            internal_static_bombProHasBeenExploded_descriptor;
    private static final
    GeneratedMessageV3.FieldAccessorTable
            internal_static_bombProHasBeenExploded_fieldAccessorTable;
    private static final Descriptors.Descriptor
            internal_static_bombProHasBeenInstalled_descriptor;
    private static final
    GeneratedMessageV3.FieldAccessorTable
            internal_static_bombProHasBeenInstalled_fieldAccessorTable;
    private static final Descriptors.Descriptor
            internal_static_bombProHasBeenDeinstalled_descriptor;
    private static final
    GeneratedMessageV3.FieldAccessorTable
            internal_static_bombProHasBeenDeinstalled_fieldAccessorTable;
    private static final Descriptors.Descriptor
            internal_static_bombProCheatHasBeenDetected_descriptor;
    private static final
    GeneratedMessageV3.FieldAccessorTable
            internal_static_bombProCheatHasBeenDetected_fieldAccessorTable;
    private static final Descriptors.Descriptor
            internal_static_bobmProSettings_descriptor;
    private static final
    GeneratedMessageV3.FieldAccessorTable
            internal_static_bobmProSettings_fieldAccessorTable;
    private static final Descriptors.Descriptor
            internal_static_bobmProBreakActions_descriptor;
    private static final
    GeneratedMessageV3.FieldAccessorTable
            internal_static_bobmProBreakActions_fieldAccessorTable;
    private static final Descriptors.Descriptor
            internal_static_bombPlayersTable_descriptor;
    private static final
    GeneratedMessageV3.FieldAccessorTable
            internal_static_bombPlayersTable_fieldAccessorTable;

    public static Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }
    private static  Descriptors.FileDescriptor
            descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n\rBombPro.proto\u001a\rforpost.proto\"f\n\u000ebobmProActions\u0012\u0015\n\rdeviceUniquId\u0018\u0001 \u0001(\u0007\u0012%\n\u000bActionsType\u0018\u0002 \u0001(\u000e2\u0010.ActionsTypeEnum\u0012\u0010\n\bplayerId\u0018\u0003 \u0001(\r:\u0004\u0088\u00b5\u0018\u0001\"5\n\u0016bombProHasBeenExploded\u0012\u0015\n\rdeviceUniquId\u0018\u0001 \u0001(\u0007:\u0004\u0088\u00b5\u0018\u0002\"N\n\u0017bombProHasBeenInstalled\u0012\u0015\n\rdeviceUniquId\u0018\u0001 \u0001(\u0007\u0012\u0016\n\u000eplatformNomber\u0018\u0002 \u0001(\r:\u0004\u0088\u00b5\u0018\u0003\"8\n\u0019bombProHasBeenDeinstalled\u0012\u0015\n\rdeviceUniquId\u0018\u0001 \u0001(\u0007:\u0004\u0088\u00b5\u0018\u0004\":\n\u001bbombProCheatHasBeenDetected\u0012\u0015\n\rdeviceUniquId\u0018\u0001 \u0001(\u0007:\u0004\u0088\u00b5\u0018\u0005\"\u00e6\u0001\n\u000fbobmProSettings\u0012\u0015\n\rdeviceUniquId\u0018\u0001 \u0001(\u0007\u0012\u0016\n\u000eactivationTime\u0018\u0002 \u0001(\r\u0012\u0018\n\u0010deactivationTime\u0018\u0003 \u0001(\r\u0012\u0015\n\rtimeToExplode\u0018\u0004 \u0001(\r\u0012\u0015\n\rcolorOfMiners\u0018\u0005 \u0001(\r\u0012\u001a\n\u0012outputExplodePower\u0018\u0006 \u0001(\r\u0012\u0015\n\rdamageValueHP\u0018\u0007 \u0001(\r\u0012\u001f\n\bgameMode\u0018\b \u0001(\u000e2\r.GameModeEnum:\b\u0088\u00b5\u0018\u0006\u0090\u00b5\u0018\u0006\"\u001b\n\u0013bobmProBreakActions:\u0004\u0090\u00b5\u0018\u0007\"-\n\u0010bombPlayersTable\u0012\u0013\n\u000bbombPlayers\u0018\u0001 \u0003(\r:\u0004\u0090\u00b5\u0018\b*\u0094\u0001\n\u000fActionsTypeEnum\u0012\u0011\n\rUNKNOWN_STATE\u0010\0\u0012\u000e\n\nACTIVATION\u0010\u0001\u0012\r\n\tACTIVATED\u0010\u0002\u0012\u0014\n\u0010ACTIVATION_BREAK\u0010\u0003\u0012\u0010\n\fDEACTIVATION\u0010\u0004\u0012\u000f\n\u000bDEACTIVATED\u0010\u0005\u0012\u0016\n\u0012DEACTIVATION_BREAK\u0010\u0006*G\n\fGameModeEnum\u0012\u0010\n\fUNKNOWN_MODE\u0010\0\u0012\u0011\n\rLASERTAG_MODE\u0010\u0001\u0012\u0012\n\u000ePAINTBALL_MODE\u0010\u0002B\fH\u0003\u0098\u00b5\u0018\u0096\u0001\u0090\u00b5\u0018\u0096\u0001X\0b\u0006proto3"},
                    new Descriptors.FileDescriptor[]{Forpost.getDescriptor()});

    static {
        internal_static_bobmProActions_descriptor = getDescriptor().getMessageTypes().get(0);
        internal_static_bobmProActions_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_bobmProActions_descriptor,
                new String[]{"DeviceUniquId", "ActionsType", "PlayerId"});
        internal_static_bombProHasBeenExploded_descriptor = getDescriptor().getMessageTypes().get(1);
        internal_static_bombProHasBeenExploded_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_bombProHasBeenExploded_descriptor,
                new String[]{"DeviceUniquId"});
        internal_static_bombProHasBeenInstalled_descriptor = getDescriptor().getMessageTypes().get(2);
        internal_static_bombProHasBeenInstalled_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_bombProHasBeenInstalled_descriptor,
                new String[]{"DeviceUniquId", "PlatformNomber"});
        internal_static_bombProHasBeenDeinstalled_descriptor = getDescriptor().getMessageTypes().get(3);
        internal_static_bombProHasBeenDeinstalled_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_bombProHasBeenDeinstalled_descriptor,
                new String[]{"DeviceUniquId"});
        internal_static_bombProCheatHasBeenDetected_descriptor = getDescriptor().getMessageTypes().get(4);
        internal_static_bombProCheatHasBeenDetected_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_bombProCheatHasBeenDetected_descriptor,
                new String[]{"DeviceUniquId"});
        internal_static_bobmProSettings_descriptor = getDescriptor().getMessageTypes().get(5);
        internal_static_bobmProSettings_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_bobmProSettings_descriptor,
                new String[]{"DeviceUniquId", "ActivationTime", "DeactivationTime", "TimeToExplode", "ColorOfMiners",
                        "OutputExplodePower", "DamageValueHP", "GameMode"});
        internal_static_bobmProBreakActions_descriptor = getDescriptor().getMessageTypes().get(6);
        internal_static_bobmProBreakActions_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_bobmProBreakActions_descriptor,
                new String[0]);
        internal_static_bombPlayersTable_descriptor = getDescriptor().getMessageTypes().get(7);
        internal_static_bombPlayersTable_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_bombPlayersTable_descriptor,
                new String[]{"BombPlayers"});
        final ExtensionRegistry registry = ExtensionRegistry.newInstance();
        registry.add(Forpost.c2SBase);
        registry.add(Forpost.c2SId);
        registry.add(Forpost.s2CBase);
        registry.add(Forpost.s2CId);
        Descriptors.FileDescriptor.internalUpdateFileDescriptor(descriptor, registry);
        Forpost.getDescriptor();
    }

    public enum GameModeEnum
            implements Internal.EnumLite,
            ProtocolMessageEnum {
        /**
         * <code>UNKNOWN_MODE = 0;</code>
         */
        UNKNOWN_MODE(0),
        /**
         * <code>TELVINO_MODE = 1;</code>
         */
        TELVINO_MODE(1),
        /**
         * <code>PAINTBALL_MODE = 2;</code>
         */
        PAINTBALL_MODE(2),
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>UNKNOWN_MODE = 0;</code>
         */
        public static final int UNKNOWN_MODE_VALUE = 0;
        /**
         * <code>TELVINO_MODE = 1;</code>
         */
        public static final int TELVINO_MODE_VALUE = 1;
        /**
         * <code>PAINTBALL_MODE = 2;</code>
         */
        public static final int PAINTBALL_MODE_VALUE = 2;
        private static final Internal.EnumLiteMap<
                GameModeEnum> internalValueMap =
                new Internal.EnumLiteMap<GameModeEnum>() {
                    @Override
                    public GameModeEnum findValueByNumber(final int number) {
                        return GameModeEnum.forNumber(number);
                    }
                };
        private static final GameModeEnum[] VALUES = values();
        private final int value;

        GameModeEnum(final int value) {
            this.value = value;
        }

        /**
         * Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static GameModeEnum valueOf(final int value) {
            return forNumber(value);
        }

        public static GameModeEnum forNumber(final int value) {
            switch (value) {
                case 0:
                    return UNKNOWN_MODE;
                case 1:
                    return TELVINO_MODE;
                case 2:
                    return PAINTBALL_MODE;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<GameModeEnum>
        internalGetValueMap() {
            return internalValueMap;
        }

        public static final Descriptors.EnumDescriptor
        getDescriptor() {
            return BombPro.getDescriptor().getEnumTypes().get(1);
        }

        public static GameModeEnum valueOf(
                final Descriptors.EnumValueDescriptor desc) {
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException(
                        "EnumValueDescriptor is not for this type.");
            }
            if (desc.getIndex() == -1) {
                return UNRECOGNIZED;
            }
            return VALUES[desc.getIndex()];
        }

        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        @Override
        public final Descriptors.EnumValueDescriptor
        getValueDescriptor() {
            if (this == UNRECOGNIZED) {
                throw new IllegalStateException(
                        "Can't get the descriptor of an unrecognized enum value.");
            }
            return getDescriptor().getValues().get(ordinal());
        }

        @Override
        public final Descriptors.EnumDescriptor
        getDescriptorForType() {
            return getDescriptor();
        }
    }
}
